/*
 * Lets the user pick one favorite batch from a single-choice list of their names. The currently
 * selected batch is checked by matching its externalId. Picking an item sends that batch to
 * listener.onUpdate, and the negative button calls listener.onCancel. With no favorites, the
 * dialog shows only a message and OK. A recreated instance has no listener or batches and is
 * dismissed in onCreate.
 */
package pelvitia.o_app_yeast.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.databinding.SelectFavoriteFragmentBinder;
import pelvitia.o_app_yeast.network.models.handler.PrimaryBatch;
import pelvitia.o_app_yeast.viewModels.SelectFavoriteDialogViewModel;

public class SelectFavoriteDialogFragment extends DialogFragment {

	private SelectFavoriteDialogListener listener;
	private SelectFavoriteDialogViewModel viewModel;
	private List<PrimaryBatch> favoriteBatches;
	private String selectedPrimaryBatchId;

	public interface SelectFavoriteDialogListener {
		void onUpdate(PrimaryBatch primaryBatch);
		void onCancel();
	}

	public SelectFavoriteDialogFragment() {
	}

	@SuppressWarnings("unused")
	public SelectFavoriteDialogFragment(SelectFavoriteDialogListener listener, List<PrimaryBatch> favoriteBatches, String selectedPrimaryBatchId) {
		this.listener = listener;
		this.favoriteBatches = favoriteBatches;
		this.selectedPrimaryBatchId = selectedPrimaryBatchId;
		viewModel = new SelectFavoriteDialogViewModel();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) dismissAllowingStateLoss();
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Returns the base dialog when the three-argument constructor was not used.
		if (viewModel == null || listener == null) return super.onCreateDialog(savedInstanceState);
		LayoutInflater i = LayoutInflater.from(getActivity());
		SelectFavoriteFragmentBinder binder = SelectFavoriteFragmentBinder.inflate(i, null, false);

		binder.setViewModel(viewModel);
		binder.getRoot();
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(R.string.titleDialogSelectFavorites)
				.setPositiveButton(R.string.ok, null);

		// An empty list shows a message instead of items, and no negative button is added.
		if (favoriteBatches.isEmpty()) {
			builder.setMessage(R.string.selectFavorites);
		} else {
			// which is a position in the names array, and getBatchNames builds that array in the
			// same order as favoriteBatches, so it indexes the right batch. Picking an item does
			// not close the dialog by itself.
			builder.setSingleChoiceItems(getBatchNames(), getCheckedItem(), (dialog, which) -> listener.onUpdate(favoriteBatches.get(which)))
			.setNegativeButton(R.string.clearReference, (dialog, which) -> listener.onCancel());
		}

		setCancelable(true);
		return builder.create();
	}

    /**
     * Names are kept in list order, with duplicates and nulls included, so positions match
     * favoriteBatches.
     */
    private String[] getBatchNames() {
		List<String> batchNames = new ArrayList<>();
		for (PrimaryBatch primaryBatch : favoriteBatches) {
			batchNames.add(primaryBatch.name);
		}
		return batchNames.toArray(new String[0]);
	}

	/**
	 * Returns the index of the first batch whose externalId equals selectedPrimaryBatchId. Returns
	 * -1 when none does, which leaves no item checked.
	 */
	private int getCheckedItem() {
		for (ListIterator<PrimaryBatch> iterator = favoriteBatches.listIterator(); iterator.hasNext();) {
			PrimaryBatch nextBatch = iterator.next();
			// Objects.equals treats two nulls as equal, so a null selected id matches the first
			// batch whose externalId is also null.
			if (Objects.equals(nextBatch.externalId, selectedPrimaryBatchId)) {
				// nextIndex is one past the element just returned. A match at the second batch
				// gives nextIndex 2 and returns 1.
				return iterator.nextIndex()-1;
			}
		}
		return -1;
	}
}
