// Stand-in for androidx.fragment.app.Fragment (Google Maven is not reachable): only the members the app calls.
// FragmentManager drives the lifecycle; the perform* hooks are what DialogFragment changes.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    static final int INITIALIZING = 0, ATTACHED = 1, CREATED = 2, ACTIVITY_CREATED = 3, STARTED = 4, RESUMED = 5;

    int mState = INITIALIZING;
    FragmentActivity mHost;
    FragmentManager mFragmentManager;
    FragmentManager mChildFragmentManager;
    Bundle mArguments;
    Bundle mSavedState;
    View mView;
    ViewGroup mContainer;
    int mContainerId;
    String mTag;

    public Fragment() {
    }

    public void setArguments(Bundle args) {
        mArguments = args;
    }

    public final Bundle getArguments() {
        return mArguments;
    }

    public final FragmentActivity getActivity() {
        return mHost;
    }

    public Context getContext() {
        return mHost;
    }

    public final Context requireContext() {
        if (mHost == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return mHost;
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public final String getTag() {
        return mTag;
    }

    public View getView() {
        return mView;
    }

    /**
     * No attach check here: before attach this builds a manager with a null host, where the
     * library throws IllegalStateException.
     */
    public final FragmentManager getChildFragmentManager() {
        if (mChildFragmentManager == null) {
            mChildFragmentManager = new FragmentManager(mHost, this);
            mChildFragmentManager.mCurState = mState;
        }
        return mChildFragmentManager;
    }

    public void onAttach(Context context) {
        if (mHost != null) onAttach((Activity) mHost);
    }

    @Deprecated
    public void onAttach(Activity activity) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    /**
     * Callbacks here do nothing and nothing checks that overrides call super; the library throws
     * SuperNotCalledException when they don't.
     */
    public void onStart() {
    }

    public void onResume() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    // Creates the view, puts it into its container, then reports view and activity creation.
    void performCreateView(ViewGroup container) {
        mView = onCreateView(LayoutInflater.from(mHost), container, mSavedState);
        if (mView != null) {
            if (container != null) container.addView(mView);
            onViewCreated(mView, mSavedState);
        }
        onActivityCreated(mSavedState);
    }

    void performStart() {
        onStart();
    }

    void performStop() {
        onStop();
    }

    void performDestroyView() {
        onDestroyView();
        if (mView != null && mView.getParent() instanceof ViewGroup) ((ViewGroup) mView.getParent()).removeView(mView);
        mView = null;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + Integer.toHexString(System.identityHashCode(this))
                + (mTag != null ? " tag=" + mTag : "") + "}";
    }
}
