// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase is not served by a reachable registry): keeps
// the logged events in a list instead of sending them; only the members the app calls.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics sInstance;

    private final List<Pair<String, Bundle>> mEvents = Collections.synchronizedList(new ArrayList<>());

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FirebaseAnalytics();
        }
        return sInstance;
    }

    public void logEvent(String name, Bundle params) {
        mEvents.add(Pair.create(name, params == null ? new Bundle() : new Bundle(params)));
    }

    /** The events logged so far, oldest first (name, parameters). */
    public List<Pair<String, Bundle>> getLoggedEvents() {
        synchronized (mEvents) {
            return new ArrayList<>(mEvents);
        }
    }

    public static final class Event {
        public static final String SCREEN_VIEW = "screen_view";

        private Event() {
        }
    }

    public static final class Param {
        public static final String SCREEN_NAME = "screen_name";
        public static final String SCREEN_CLASS = "screen_class";

        private Param() {
        }
    }
}
