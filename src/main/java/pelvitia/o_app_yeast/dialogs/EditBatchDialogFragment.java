/*
 * Shows a dialog for editing the batch with the given primaryId, with its layout bound to an
 * EditBatchDialogViewModel. OK keeps the dialog open until the view model accepts the input. Only
 * then is the batch edited, the listener told and the dialog closed. Each time the fragment
 * resumes, it logs a screen view event with its class name to Firebase Analytics.
 */
package pelvitia.o_app_yeast.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.activities.BaseActivity;
import pelvitia.o_app_yeast.databinding.EditBatchDialogBinder;
import pelvitia.o_app_yeast.viewModels.EditBatchDialogViewModel;

public class EditBatchDialogFragment extends DialogFragment {

	private FirebaseAnalytics mFirebaseAnalytics;

    private EditBatchDialogListener listener;
    private final EditBatchDialogViewModel viewModel;

    public interface EditBatchDialogListener {
        void onUpdate();
    }

    /**
     * Used by the framework when it recreates the fragment; the recreated instance is dismissed in onCreate.
     */
    public EditBatchDialogFragment() {
        // viewModel is final, so the no-argument constructor must still give it a value.
        viewModel = null;
    }

    /**
     * Sets viewModel for the batch given by primaryId.
     */
    public EditBatchDialogFragment(long primaryId, EditBatchDialogListener listener) {
        viewModel = new EditBatchDialogViewModel(primaryId);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) dismissAllowingStateLoss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Falls back to the base dialog for a recreated instance, which onCreate has already asked
        // to dismiss.
        if (viewModel == null) return super.onCreateDialog(savedInstanceState);
        final BaseActivity baseActivity = (BaseActivity) getActivity();
        // The view model gets the host activity and this fragment before updateUI runs and before
        // the layout is bound to it.
        viewModel.updateContext(baseActivity, this);
        viewModel.updateUI();
        LayoutInflater i = LayoutInflater.from(baseActivity);
        EditBatchDialogBinder binder = EditBatchDialogBinder.inflate(i, null, false);
        binder.setViewModel(viewModel);
        View view = binder.getRoot();

		// Fetched here because onCreateDialog runs before onResume, which uses this instance.
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(baseActivity);

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // OK gets a null listener so that the button is still created; its real click handler is
        // attached in onShow.
        builder.setTitle(R.string.editBatchDialogTitle)
                .setView(view)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, null);

        setCancelable(true);

        final AlertDialog alertDialog = builder.create();
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialog) {
                // Replacing the button's click listener stops AlertDialog from closing on every
                // press, so invalid input keeps the dialog open for correction.
                Button button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (viewModel.inputAcceptable()) {
                            viewModel.editBatch();
                            // The listener runs before dismiss, while the dialog is still
                            // attached.
                            listener.onUpdate();
                            dialog.dismiss();
                        }
                    }
                });
            }
        });

        return alertDialog;
    }

	@Override
	public void onResume() {
		super.onResume();
		Bundle bundle = new Bundle();
		// The simple class name serves as both the screen name and the screen class.
		bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, getClass().getSimpleName());
		bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, getClass().getSimpleName());
		mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
	}
}
