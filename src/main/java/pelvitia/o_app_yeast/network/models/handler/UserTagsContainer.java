/*
 * Collects user tag values in a list per tag, keyed by each tag's JSON key, and Gson serializes
 * the map under the name tag.
 */
package pelvitia.o_app_yeast.network.models.handler;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserTagsContainer {

    @Expose
    @SerializedName("tag")
    private final Map<String, List<String>> tags = new HashMap<>();

    @Override
    public String toString() {
        return "UserTagsContainer{" +
                "tags=" + tags +
                '}';
    }

    /**
     * Null or empty values are dropped; other values are appended, so repeating the same value
     * keeps both copies.
     */
    public void add(UserTag tag, String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }

        List<String> currentTagValue = tags.get(tag.toString());
        if (currentTagValue == null) {
            currentTagValue = new ArrayList<>();
        }
        currentTagValue.add(value);
        tags.put(tag.toString(), currentTagValue);
    }

    public boolean contains(UserTag userTag) {
        return tags.containsKey(userTag.toString());
    }

    /**
     * Returns the stored list itself, or null when the tag has no values.
     */
    public List<String> getTags(UserTag userTag) {
        return tags.get(userTag.toString());
    }

    /**
     * Counts only keys that resolve to a UserTag, so unknown keys read from JSON are left out.
     */
    public int tagKnownKeysCount() {
        int count = 0;
        for (String key : tags.keySet()) {
            if (UserTag.fromJsonKey(key) != null) {
                count++;
            }
        }

        return count;
    }
}
