/*
 * Shows a help dialog with only an OK button, its layout bound to a HowToDilutionDialogViewModel
 * created in the constructor. ButterKnife links the view model's fields to the inflated views
 * before updateUI fills them in.
 */
package pelvitia.o_app_yeast.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.databinding.HowToDilutionDialogFragmentBinder;
import pelvitia.o_app_yeast.viewModels.HowToDilutionDialogViewModel;

public class HowToDilutionDialogFragment extends DialogFragment {

	private static final String TAG = "HowToDilutionFragment";

	private HowToDilutionDialogViewModel viewModel;

	public HowToDilutionDialogFragment() {
		viewModel = new HowToDilutionDialogViewModel();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Dismissed when restored from saved state, as the other dialogs are.
		if (savedInstanceState != null) dismissAllowingStateLoss();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		if (viewModel == null) return null;
		LayoutInflater i = LayoutInflater.from(getActivity());

		HowToDilutionDialogFragmentBinder binder = HowToDilutionDialogFragmentBinder.inflate(i, null, false);
		binder.setViewModel(viewModel);
		View view = binder.getRoot();
		ButterKnife.bind(viewModel, view);

		viewModel.updateUI();

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		// OK has no listener, so it only closes the dialog.
		builder.setTitle(R.string.dialog_parts_input_heading)
				.setView(view)
				.setPositiveButton(R.string.ok, null);

		setCancelable(true);
		return builder.create();
	}

}
