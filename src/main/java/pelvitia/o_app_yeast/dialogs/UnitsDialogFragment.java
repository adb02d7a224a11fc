/*
 * Lets the user choose the wort volume, yeast volume and gravity units and a calculation method,
 * in a dialog bound to a UnitsDialogViewModel seeded with the current choices. OK reads the four
 * values back from the view model and passes them to onUnitsChange. Cancel closes the dialog
 * without calling the listener. A recreated instance lacks a listener and a view model and is
 * dismissed in onCreate.
 */
package pelvitia.o_app_yeast.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.databinding.UnitsDialogFragmentBinder;
import pelvitia.o_app_yeast.utils.BeerMath;
import pelvitia.o_app_yeast.viewModels.UnitsDialogViewModel;

public class UnitsDialogFragment extends DialogFragment {

	private UnitsDialogListener listener;
	private UnitsDialogViewModel viewModel;

	public interface UnitsDialogListener {
		void onUnitsChange(BeerMath.VolumeWortUnit volumeWortUnit, BeerMath.VolumeYeastUnit volumeYeastUnit, BeerMath.GravityUnit gravityUnit, BeerMath.CalculationMethod calculationMethod);
	}

	public UnitsDialogFragment() {
	}

	public UnitsDialogFragment(BeerMath.VolumeWortUnit volumeWortUnit, BeerMath.VolumeYeastUnit volumeYeastUnit, BeerMath.GravityUnit gravityUnit, BeerMath.CalculationMethod calculationMethod, UnitsDialogListener listener) {
		this.listener = listener;
		viewModel = new UnitsDialogViewModel(volumeWortUnit, volumeYeastUnit, gravityUnit, calculationMethod);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) dismissAllowingStateLoss();
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Falls back to the base dialog when the five-argument constructor was not used.
		if (viewModel == null || listener == null) return super.onCreateDialog(savedInstanceState);

		LayoutInflater i = LayoutInflater.from(getActivity());
		UnitsDialogFragmentBinder binder = UnitsDialogFragmentBinder.inflate(i, null, false);

		binder.setViewModel(viewModel);
		View view = binder.getRoot();

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		// The values are read from the view model when OK is pressed, not when the dialog opens,
		// so every change made in the bound layout is reported.
		builder.setTitle("")
				.setView(view)
				.setNegativeButton(R.string.cancel, null)
				.setPositiveButton(R.string.ok, (dialog, which) -> listener.onUnitsChange(viewModel.getVolumeWortUnit(), viewModel.getVolumeYeastUnit(), viewModel.getGravityUnit(), viewModel.getCalculationMethod()));

		setCancelable(true);
		return builder.create();
	}
}
