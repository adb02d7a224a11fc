/*
 * Lists primary batches in a RecyclerView under a single header row. replaceData inserts a shared
 * sentinel object at index 0 of the given list before submitting it. getItemViewType recognizes
 * that sentinel by reference and picks the header layout, which is inflated without a binding and
 * skipped when binding. Every other row gets a view model wired to the activity and the
 * item-change listener.
 */
package pelvitia.o_app_yeast.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.activities.BaseActivity;
import pelvitia.o_app_yeast.databinding.ListItemPrimaryBatchBinder;
import pelvitia.o_app_yeast.network.models.handler.PrimaryBatch;
import pelvitia.o_app_yeast.viewModels.ListItemPrimaryBatchViewModel;

public class PrimaryBatchAdapter extends ListAdapter<PrimaryBatch, PrimaryBatchAdapter.BindingHolder> {

    private static final String TAG = "PrimaryBatchAdapter";
    private static final PrimaryBatchItemCallback DIFF_CALLBACK = new PrimaryBatchItemCallback();

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;

    private final BaseActivity context;
    private final OnItemChangeListener onItemChangeListener;

    public PrimaryBatchAdapter(BaseActivity context, OnItemChangeListener onItemChangeListener) {
        super(DIFF_CALLBACK);
        this.context = context;
        this.onItemChangeListener = onItemChangeListener;
    }

    public void replaceData(List<PrimaryBatch> items) {
        // This changes the caller's list in place, so the list must be modifiable, and passing the
        // same list twice would give it a second header.
        DIFF_CALLBACK.decorateWithHeader(items);
        submitList(items);
    }

    /**
     * Public wrapper that redraws every row without diffing.
     */
    public void notifyDatasetChanged() {
        notifyDataSetChanged();
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            return new BindingHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_listview_primary_batch_header, parent, false));
        } else {
            return new BindingHolder(ListItemPrimaryBatchBinder.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_HEADER) {
            // the header holder has no binding
            return;
        }
        PrimaryBatch entry = getItem(position);
        ListItemPrimaryBatchViewModel viewModel = new ListItemPrimaryBatchViewModel(entry);
        viewModel.updateContext(context, onItemChangeListener);
        holder.getBinding().setViewModel(viewModel);
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemViewType(int position) {
        // Compares by identity with the sentinel, so another PrimaryBatch with equal fields is
        // still an ordinary row.
        return !DIFF_CALLBACK.isHeader(getItem(position)) ? VIEW_TYPE_ITEM : VIEW_TYPE_HEADER;
    }

    public interface OnItemChangeListener {

        void onItemChange(PrimaryBatch primaryBatch);
    }

    private static final class PrimaryBatchItemCallback extends DiffUtil.ItemCallback<PrimaryBatch> {
        /**
         * The single sentinel instance that serves as the header in every submitted list.
         */
        private static final PrimaryBatch HEADER = new PrimaryBatch();

        private void decorateWithHeader(List<PrimaryBatch> items) {
            items.add(0, HEADER);
        }

        private boolean isHeader(PrimaryBatch item) {
            return item == HEADER;
        }

        @Override
        public boolean areItemsTheSame(@NonNull PrimaryBatch oldItem, @NonNull PrimaryBatch newItem) {
            // Rows match by id through Objects.equals, which accepts null ids.
            return Objects.equals(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull PrimaryBatch oldItem, @NonNull PrimaryBatch newItem) {
            // Only the count of active children decides whether a row rebinds, and the header
            // counts as 0. For example, a batch going from 2 to 3 active children rebinds, while
            // other field changes alone do not.
            int old = isHeader(oldItem) ? 0 : oldItem.countActiveChildren();
            int latest = isHeader(newItem) ? 0 : newItem.countActiveChildren();
            return old == latest;
        }
    }

    public static final class BindingHolder extends RecyclerView.ViewHolder {

        /**
         * Stays null for the header holder, since only the item constructor sets it.
         */
        private ListItemPrimaryBatchBinder binding;

        private BindingHolder(ListItemPrimaryBatchBinder binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private BindingHolder(View headerView) {
            super(headerView);
        }

        public ListItemPrimaryBatchBinder getBinding() {
            return binding;
        }
    }
}
