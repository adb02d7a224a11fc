// Stand-in for androidx.fragment.app.FragmentActivity (Google Maven is not reachable): only the members the app calls.
// An Activity whose FragmentManager follows its lifecycle and whose fragments survive recreation.
package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;

public class FragmentActivity extends Activity {
    private static final String FRAGMENTS_KEY = "android:support:fragments";
    final FragmentManager mFragments = new FragmentManager(this, null);

    public FragmentManager getSupportFragmentManager() {
        return mFragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) mFragments.restoreState(savedInstanceState.getParcelableArrayList(FRAGMENTS_KEY, Bundle.class));
        mFragments.dispatch(Fragment.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mFragments.dispatch(Fragment.STARTED);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        mFragments.dispatch(Fragment.RESUMED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mFragments.dispatch(Fragment.STARTED);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mFragments.dispatch(Fragment.ACTIVITY_CREATED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mFragments.dispatch(Fragment.INITIALIZING);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(FRAGMENTS_KEY, mFragments.saveState());
    }

    /** Pops the fragment back stack first; with an empty stack the activity finishes. */
    @Override
    public void onBackPressed() {
        if (mFragments.getBackStackEntryCount() > 0) {
            mFragments.popBackStack();
            mFragments.executePendingTransactions();
        } else {
            super.onBackPressed();
        }
    }
}
