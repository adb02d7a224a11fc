/*
 * Shows a settings dialog whose layout is bound to a ChamberDialogViewModel built from a
 * visibility flag. Pressing OK makes the view model save to preferences and then notifies the
 * listener. The two-argument constructor supplies everything the dialog needs. An instance
 * recreated from saved state has neither a listener nor a view model and is dismissed in onCreate.
 */
package pelvitia.o_app_yeast.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.IntDef;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.databinding.ChamberDialogFragmentBinder;
import pelvitia.o_app_yeast.viewModels.ChamberDialogViewModel;

public class ChamberDialogFragment extends DialogFragment {

	private ChamberDialogListener listener;
	private ChamberDialogViewModel viewModel;

	/**
	 * These are bit flags, checked only at compile time by lint. ALL is SQUARE_SIZE | HEIGHT, that
	 * is 0x01 | 0x02 = 0x03.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@IntDef({Visibility.SQUARE_SIZE, Visibility.HEIGHT, Visibility.ALL})
	public @interface Visibility {
		int SQUARE_SIZE = 0x01;
		int HEIGHT      = 0x02;
		int ALL         = 0x03;
	}

	public interface ChamberDialogListener {
		void onUpdate();
	}

	public ChamberDialogFragment() {
	}

	public ChamberDialogFragment(@Visibility int visibility, ChamberDialogListener listener) {
		this.listener = listener;
		viewModel = new ChamberDialogViewModel(visibility);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A non-null bundle means the framework recreated the fragment through the no-argument
		// constructor, so there is no listener or view model to work with.
		if (savedInstanceState != null) dismissAllowingStateLoss();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		if (viewModel == null || listener == null) return null;
		LayoutInflater i = LayoutInflater.from(getActivity());
		ChamberDialogFragmentBinder binder = ChamberDialogFragmentBinder.inflate(i, null, false);

		binder.setViewModel(viewModel);
		View view = binder.getRoot();
		// ButterKnife fills the view model's annotated view fields from the inflated view. This
		// must happen before updateUI, which works on those views.
		ButterKnife.bind(viewModel, view);

		viewModel.updateUI();

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		// Cancel has a null listener, so it only closes the dialog and leaves preferences
		// untouched.
		builder.setTitle(R.string.chamberDialogTitle)
				.setView(view)
				.setNegativeButton(R.string.cancel, null)
				.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						viewModel.saveToPrefs();
						listener.onUpdate();
					}
				});

		setCancelable(true);

		AlertDialog dialog = builder.create();
		dialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialog) {
				// Runs once the dialog is showing and its buttons exist, so the view model can
				// adjust the live dialog.
				viewModel.updateDialog((AlertDialog) dialog);
			}
		});

		return dialog;
	}

}
