/*
 * Shows a cancelable alert listing a batch's warnings. onCreateDialog inflates the warnings
 * layout, empties its table, has UiUtils.Warnings fill it from the batch given to the constructor,
 * and wraps the view in an AlertDialog with a single OK button.
 */
package pelvitia.o_app_yeast.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.network.models.handler.Batch;
import pelvitia.o_app_yeast.utils.UiUtils;

public class WarningsDialogFragment extends DialogFragment {
    private Batch batch;

    public WarningsDialogFragment(){

    }

    public WarningsDialogFragment(Batch b){
        batch = b;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The batch is held only in a field set by the one-argument constructor, and recreation
        // uses the empty constructor, so a restored instance closes itself instead of showing
        // without data.
        if (savedInstanceState != null)
            dismissAllowingStateLoss();
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Without a batch, a plain Dialog is returned so that creation does not fail.
        if (batch == null)
            return super.onCreateDialog(savedInstanceState);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.dialog_warnings, null, false);

        TableLayout table = rootView.findViewById(R.id.tableWarnings);

        table.removeAllViews();

        UiUtils.Warnings.populateWarningsTable(table, batch);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

        alertDialogBuilder
                .setTitle(R.string.titleDialogWarnings)
                .setView(rootView)
                .setNegativeButton(R.string.ok, null);

        setCancelable(true);

        AlertDialog alertDialog = alertDialogBuilder.create();
        return alertDialog;
    }

}
