// Stand-in for androidx.fragment.app.DialogFragment (Google Maven is not reachable): only the members the app and the
// served LicensesDialog call. Its view lives in a Dialog (from onCreateDialog, or a plain Dialog holding onCreateView's
// view when that returns null), shown while the fragment is started and dismissed with its view.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class DialogFragment extends Fragment implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    private Dialog mDialog;
    private boolean mCancelable = true;
    private boolean mDismissed;
    private boolean mViewDestroyed;

    public DialogFragment() {
    }

    public void show(FragmentManager manager, String tag) {
        mDismissed = false;
        manager.beginTransaction().add(this, tag).commit();
    }

    public void dismiss() {
        dismissInternal();
    }

    /**
     * Same path as dismiss here, while the library's dismiss throws IllegalStateException once the
     * host's state is saved.
     */
    public void dismissAllowingStateLoss() {
        dismissInternal();
    }

    public void setCancelable(boolean cancelable) {
        mCancelable = cancelable;
        if (mDialog != null) mDialog.setCancelable(cancelable);
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Unthemed here; the library passes getTheme() as the dialog's theme.
        return new Dialog(requireContext());
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!mViewDestroyed) dismissInternal();
    }

    private void dismissInternal() {
        if (mDismissed) return;
        mDismissed = true;
        if (mDialog != null) {
            mDialog.setOnDismissListener(null);
            mDialog.dismiss();
        }
        mViewDestroyed = true;
        if (mFragmentManager != null) mFragmentManager.beginTransaction().remove(this).commit();
    }

    @Override
    void performCreateView(ViewGroup container) {
        mDialog = onCreateDialog(mSavedState);
        if (mDialog == null) mDialog = new Dialog(requireContext());
        mView = onCreateView(LayoutInflater.from(mDialog.getContext()), null, mSavedState);
        if (mView != null) {
            mDialog.setContentView(mView);
            onViewCreated(mView, mSavedState);
        }
        mDialog.setCancelable(mCancelable);
        mDialog.setOnCancelListener(this);
        mDialog.setOnDismissListener(this);
        onActivityCreated(mSavedState);
    }

    @Override
    void performStart() {
        super.performStart();
        if (mDialog != null && !mDismissed) {
            mViewDestroyed = false;
            mDialog.show();
        }
    }

    @Override
    void performStop() {
        super.performStop();
        if (mDialog != null) mDialog.hide();
    }

    @Override
    void performDestroyView() {
        super.performDestroyView();
        if (mDialog != null) {
            mViewDestroyed = true;
            mDialog.setOnDismissListener(null);
            mDialog.dismiss();
            if (!mDismissed) onDismiss(mDialog);
            mDialog = null;
        }
    }
}
