/*
 * Shows a dialog whose title, content and controls all come from a layout bound to a
 * MeasurementsDialogViewModel. The view model is built with a PrimaryBatch for a wine reading, or
 * with null for a single measurement, so every constructor path creates one. It also receives the
 * host activity and this fragment before the layout is bound.
 */
package pelvitia.o_app_yeast.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import pelvitia.o_app_yeast.activities.BaseActivity;
import pelvitia.o_app_yeast.databinding.MeasurementsDialogBinder;
import pelvitia.o_app_yeast.network.models.handler.PrimaryBatch;
import pelvitia.o_app_yeast.viewModels.MeasurementsDialogViewModel;

public class MeasurementsDialogFragment extends DialogFragment {

    private final MeasurementsDialogViewModel viewModel;

    public MeasurementsDialogFragment() {
        // Delegates with a null batch, giving the same view model that createForSingleMeasurement
        // produces.
        this(null);
    }

    public static MeasurementsDialogFragment createForSingleMeasurement() {
        return new MeasurementsDialogFragment();
    }

    public static MeasurementsDialogFragment createForWineReading(PrimaryBatch primaryBatch) {
        return new MeasurementsDialogFragment(primaryBatch);
    }

    private MeasurementsDialogFragment(PrimaryBatch primaryBatch) {
        viewModel = new MeasurementsDialogViewModel(primaryBatch);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) dismissAllowingStateLoss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (viewModel == null) return null;
        // The host must be a BaseActivity; any other activity makes this cast throw
        // ClassCastException.
        final BaseActivity baseActivity = (BaseActivity) getActivity();
        viewModel.updateContext(baseActivity, this);
        LayoutInflater i = LayoutInflater.from(baseActivity);
        MeasurementsDialogBinder binder = MeasurementsDialogBinder.inflate(i, null, false);
        binder.setViewModel(viewModel);
        View view = binder.getRoot();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // No title or buttons are added; setCancelable(true) lets the back key or a tap outside
        // close the dialog.
        builder.setView(view);

        setCancelable(true);

        return builder.create();
    }
}
