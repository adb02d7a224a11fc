// Stand-in for androidx.fragment.app.FragmentTransaction (Google Maven is not reachable): only the members the app calls.
// A recorded list of add/replace/remove steps that its FragmentManager runs on commit.
package androidx.fragment.app;

import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentTransaction {
    static final int ADD = 1, REPLACE = 2, REMOVE = 3;

    static final class Op {
        final int cmd;
        final Fragment fragment;
        final ArrayList<Fragment> replaced = new ArrayList<>();

        Op(int cmd, Fragment fragment) {
            this.cmd = cmd;
            this.fragment = fragment;
        }
    }

    final FragmentManager mManager;
    final ArrayList<Op> mOps = new ArrayList<>();
    boolean mAddToBackStack;
    private boolean mCommitted;

    FragmentTransaction(FragmentManager manager) {
        mManager = manager;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        return op(ADD, containerViewId, fragment, tag);
    }

    /** Adds a fragment without a container (DialogFragment.show). */
    public FragmentTransaction add(Fragment fragment, String tag) {
        return op(ADD, 0, fragment, tag);
    }

    /** Adds a fragment into a given container view (the pager adapters). */
    FragmentTransaction add(ViewGroup container, Fragment fragment, String tag) {
        fragment.mContainer = container;
        return op(ADD, container.getId(), fragment, tag);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        return op(REPLACE, containerViewId, fragment, tag);
    }

    public FragmentTransaction remove(Fragment fragment) {
        mOps.add(new Op(REMOVE, fragment));
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        mAddToBackStack = true;
        return this;
    }

    public int commit() {
        if (mCommitted) throw new IllegalStateException("commit already called");
        mCommitted = true;
        mManager.enqueue(() -> mManager.execute(this));
        return mAddToBackStack ? mManager.getBackStackEntryCount() : -1;
    }

    /** Runs the transaction at once, with any transaction queued before it. */
    void commitNow() {
        commit();
        mManager.executePendingTransactions();
    }

    private FragmentTransaction op(int cmd, int containerViewId, Fragment fragment, String tag) {
        if (fragment.mFragmentManager != null && fragment.mFragmentManager != mManager) {
            throw new IllegalStateException("Fragment " + fragment + " belongs to another FragmentManager");
        }
        if (containerViewId != 0) fragment.mContainerId = containerViewId;
        if (tag != null) fragment.mTag = tag;
        mOps.add(new Op(cmd, fragment));
        return this;
    }
}
