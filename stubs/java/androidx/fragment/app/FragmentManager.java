// Stand-in for androidx.fragment.app.FragmentManager (Google Maven is not reachable): only the members the app calls.
// Keeps the added fragments and a back stack of transactions, runs queued transactions on the main looper (or at once
// in executePendingTransactions) and moves its fragments through the lifecycle with the host's state.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class FragmentManager {
    final FragmentActivity mHost;
    private final Fragment mParent;
    int mCurState = Fragment.INITIALIZING;
    private final ArrayList<Fragment> mAdded = new ArrayList<>();
    // Removed fragments that a back stack entry can bring back: they keep their instance, without a view.
    private final ArrayList<Fragment> mKept = new ArrayList<>();
    private final ArrayList<FragmentTransaction> mBackStack = new ArrayList<>();
    private final ArrayList<Runnable> mPending = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mExecuting;

    FragmentManager(FragmentActivity host, Fragment parent) {
        mHost = host;
        mParent = parent;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public void popBackStack() {
        enqueue(() -> {
            if (mBackStack.isEmpty()) return;
            FragmentTransaction t = mBackStack.remove(mBackStack.size() - 1);
            for (int i = t.mOps.size() - 1; i >= 0; i--) {
                FragmentTransaction.Op op = t.mOps.get(i);
                if (op.cmd == FragmentTransaction.REMOVE) {
                    addFragment(op.fragment);
                } else {
                    removeFragment(op.fragment, false);
                    for (Fragment f : op.replaced) addFragment(f);
                }
            }
        });
    }

    public boolean executePendingTransactions() {
        // Re-entry just returns false here; the library throws IllegalStateException when
        // transactions are executed from inside a running one.
        if (mExecuting) return false;
        boolean did = false;
        mExecuting = true;
        try {
            while (!mPending.isEmpty()) {
                mPending.remove(0).run();
                did = true;
            }
        } finally {
            mExecuting = false;
        }
        return did;
    }

    public int getBackStackEntryCount() {
        return mBackStack.size();
    }

    public Fragment findFragmentById(int id) {
        return find(f -> f.mContainerId == id);
    }

    public Fragment findFragmentByTag(String tag) {
        return tag == null ? null : find(f -> tag.equals(f.mTag));
    }

    // The last added match, else a kept (back-stacked) one.
    private Fragment find(Predicate<Fragment> match) {
        for (int i = mAdded.size() - 1; i >= 0; i--) {
            if (match.test(mAdded.get(i))) return mAdded.get(i);
        }
        for (Fragment f : mKept) if (match.test(f)) return f;
        return null;
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(mAdded);
    }

    public void putFragment(Bundle bundle, String key, Fragment fragment) {
        if (fragment.mFragmentManager != this) throw new IllegalStateException("Fragment " + fragment + " is not currently in the FragmentManager");
        // Saves the tag, which may be null; the library saves the fragment's internal unique id
        // instead.
        bundle.putString(key, fragment.mTag);
    }

    void enqueue(Runnable action) {
        mPending.add(action);
        if (mPending.size() == 1) mHandler.post(this::executePendingTransactions);
    }

    void execute(FragmentTransaction t) {
        for (FragmentTransaction.Op op : t.mOps) {
            if (op.cmd == FragmentTransaction.REMOVE) {
                removeFragment(op.fragment, t.mAddToBackStack);
                continue;
            }
            if (op.cmd == FragmentTransaction.REPLACE) {
                for (Fragment old : new ArrayList<>(mAdded)) {
                    if (old != op.fragment && old.mContainerId == op.fragment.mContainerId) {
                        op.replaced.add(old);
                        removeFragment(old, t.mAddToBackStack);
                    }
                }
            }
            addFragment(op.fragment);
        }
        if (t.mAddToBackStack) mBackStack.add(t);
    }

    private void addFragment(Fragment f) {
        mKept.remove(f);
        if (!mAdded.contains(f)) mAdded.add(f);
        moveToState(f, mCurState);
    }

    private void removeFragment(Fragment f, boolean keep) {
        mAdded.remove(f);
        if (keep) {
            if (!mKept.contains(f)) mKept.add(f);
            moveToState(f, Math.min(mCurState, Fragment.CREATED));
        } else {
            mKept.remove(f);
            moveToState(f, Fragment.INITIALIZING);
        }
    }

    /** Moves every fragment to the host's new state. */
    void dispatch(int state) {
        mCurState = state;
        for (Fragment f : new ArrayList<>(mAdded)) moveToState(f, state);
        for (Fragment f : new ArrayList<>(mKept)) moveToState(f, Math.min(state, Fragment.CREATED));
    }

    private ViewGroup findContainer(Fragment f) {
        if (f.mContainer != null || f.mContainerId == 0) return f.mContainer;
        View container = mParent == null ? mHost.findViewById(f.mContainerId)
                : mParent.mView != null ? mParent.mView.findViewById(f.mContainerId) : null;
        if (!(container instanceof ViewGroup)) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(f.mContainerId) + " for fragment " + f);
        }
        return (ViewGroup) container;
    }

    void moveToState(Fragment f, int target) {
        while (f.mState < target) {
            switch (f.mState) {
                case Fragment.INITIALIZING:
                    f.mHost = mHost;
                    f.mFragmentManager = this;
                    f.onAttach((Context) mHost);
                    break;
                case Fragment.ATTACHED:
                    f.onCreate(f.mSavedState);
                    break;
                case Fragment.CREATED:
                    f.performCreateView(findContainer(f));
                    f.mSavedState = null;
                    break;
                case Fragment.ACTIVITY_CREATED:
                    f.performStart();
                    break;
                default:
                    f.onResume();
            }
            f.mState++;
            if (f.mChildFragmentManager != null) f.mChildFragmentManager.dispatch(f.mState);
        }
        while (f.mState > target) {
            if (f.mChildFragmentManager != null) f.mChildFragmentManager.dispatch(f.mState - 1);
            switch (f.mState) {
                case Fragment.RESUMED:
                    f.onPause();
                    break;
                case Fragment.STARTED:
                    f.performStop();
                    break;
                case Fragment.ACTIVITY_CREATED:
                    f.performDestroyView();
                    break;
                case Fragment.CREATED:
                    f.onDestroy();
                    f.mChildFragmentManager = null;
                    break;
                default:
                    f.onDetach();
                    f.mHost = null;
                    f.mFragmentManager = null;
            }
            f.mState--;
        }
    }

    /** The added fragments as bundles (class, tag, container, arguments, own state), for the activity's saved state. */
    ArrayList<Bundle> saveState() {
        // Only added fragments are saved: kept back-stacked ones, the back stack itself and view
        // hierarchy state are lost here, while the library saves and restores all of them.
        ArrayList<Bundle> list = new ArrayList<>();
        for (Fragment f : mAdded) {
            Bundle b = new Bundle();
            b.putString("class", f.getClass().getName());
            b.putString("tag", f.mTag);
            b.putInt("container", f.mContainerId);
            b.putBundle("arguments", f.mArguments);
            Bundle state = new Bundle();
            f.onSaveInstanceState(state);
            b.putBundle("state", state);
            list.add(b);
        }
        return list;
    }

    /** Recreates saved fragments through their public no-argument constructors; others are dropped. */
    void restoreState(ArrayList<Bundle> list) {
        if (list == null) return;
        for (Bundle b : list) {
            Fragment f;
            try {
                f = (Fragment) Class.forName(b.getString("class"), true, mHost.getClassLoader()).getConstructor().newInstance();
            } catch (ReflectiveOperationException | RuntimeException e) {
                // A class that cannot be built is skipped silently; the library throws
                // Fragment.InstantiationException instead.
                continue;
            }
            f.mTag = b.getString("tag");
            f.mContainerId = b.getInt("container");
            f.mArguments = b.getBundle("arguments");
            f.mSavedState = b.getBundle("state");
            mAdded.add(f);
        }
    }
}
