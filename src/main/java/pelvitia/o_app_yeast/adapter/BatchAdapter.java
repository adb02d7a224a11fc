/*
 * Lists batches in a RecyclerView and turns the row of each batch that starts a new calendar week
 * into a week header. getItemViewType compares a batch's week with the previous row's, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder binds a batch view model and,
 * for header rows, a date view model with month, week number and the count of consecutive batches
 * in that week. Lists should be submitted through replaceData so the diff callback learns the
 * first item's id.
 */
package pelvitia.o_app_yeast.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import pelvitia.o_app_yeast.BR;
import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.activities.BaseActivity;
import pelvitia.o_app_yeast.network.models.handler.Batch;
import pelvitia.o_app_yeast.utils.UserHelper;
import pelvitia.o_app_yeast.utils.log.Log;
import pelvitia.o_app_yeast.viewModels.ListItemActivityDateViewModel;
import pelvitia.o_app_yeast.viewModels.ListItemBatchViewModel;

public class BatchAdapter extends ListAdapter<Batch, BatchAdapter.BindingHolder> {

    private static final String TAG = "BatchAdapter";
    private static final int TYPE_BATCH = 0;
    private static final int TYPE_BATCH_DATE = 1;
    /**
     * Pattern "w" formats the week of year in the default locale; this one formatter decides
     * throughout the class whether two dates share a week.
     */
    private static final SimpleDateFormat calendarWeek = new SimpleDateFormat("w");
    /**
     * A single static callback serves every adapter instance, so the first-item id stored by
     * replaceData is shared state.
     */
    private static final BatchItemCallback DIFF_CALLBACK = new BatchItemCallback();
    private final BaseActivity context;

    public BatchAdapter(BaseActivity context) {
        super(DIFF_CALLBACK);
        this.context = context;
    }

    public void replaceData(List<Batch> items) {
        // The new first id must be stored before submitting, so the diff sees it; an empty list
        // stores null.
        DIFF_CALLBACK.updateFirstItemId(items.isEmpty() ? null : items.get(0).getId());
        submitList(items);
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        switch (viewType) {
            case TYPE_BATCH:
                layout = R.layout.layout_listview_batch_item;
                break;
            case TYPE_BATCH_DATE:
                layout = R.layout.layout_listview_batch_activity_date_item;
                break;
            default:
                throw new IllegalArgumentException("Unknown viewType.");
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new BindingHolder(view);
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        Batch entry = getItem(position);
        ListItemBatchViewModel viewModel = new ListItemBatchViewModel(entry);
        viewModel.updateContext(context);
        holder.getBinding().setVariable(BR.viewModel, viewModel);
        // A header row counts this batch plus each following batch whose date formats to the same
        // week, stopping at the first batch without a date or in another week. For example, rows
        // 3, 4 and 5 in week 12 and row 6 in week 13 give row 3 a count of 3.
        if (getItemViewType(position) == TYPE_BATCH_DATE) {
            Date date = entry.getDate();
            String cwString = calendarWeek.format(date);
            String monthName = new SimpleDateFormat("MMM", UserHelper.manager().getLanguage()).format(date);

            int matchingItems = 1; // because this is this batch

            int i = position + 1;
            while (i < getItemCount()) {
                Batch batch = getItem(i);
                Date batchDate = batch.getDate();
                if (batchDate != null && cwString.equals(calendarWeek.format(batchDate))) {
                    matchingItems += 1;
                    i += 1;
                } else {
                    break;
                }
            }
            ListItemActivityDateViewModel dateViewModel = new ListItemActivityDateViewModel(
                    monthName, cwString, String.valueOf(matchingItems), position == 0);
            dateViewModel.updateContext(context);
            holder.getBinding().setVariable(BR.activityDateViewModel, dateViewModel);
        }
        // Applies the bindings immediately so the row shows the new values before it is drawn.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemViewType(int position) {
        // The first row gets a header when it has a date.
        if (position == 0) {
            // Row 0 has no previous row to compare with, so it only needs a date to become a
            // header.
            return getItem(0).getDate() != null ? TYPE_BATCH_DATE : TYPE_BATCH;
        }
        Batch entry = getItem(position);
        Date currentDate = entry.getDate();
        Batch previousEntry = getItem(position - 1);
        Date previousDate = previousEntry.getDate();
        // If either date is missing, the row gets no header even when the weeks differ.
        if (currentDate == null || previousDate == null) {
            Log.d(TAG, String.format("No date for Entry %d or %d, aborting", position, position - 1));
            return TYPE_BATCH;
        }
        if (calendarWeek.format(currentDate).equals(calendarWeek.format(previousDate))) {
            return TYPE_BATCH;
        } else {
            return TYPE_BATCH_DATE;
        }
    }

    private static final class BatchItemCallback extends DiffUtil.ItemCallback<Batch> {
        private Long firstItemId;

        private void updateFirstItemId(Long itemId) {
            firstItemId = itemId;
        }

        @Override
        public boolean areItemsTheSame(@NonNull Batch oldItem, @NonNull Batch newItem) {
            // Rows are matched by batch id.
            return oldItem.getId().equals(newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull Batch oldItem, @NonNull Batch newItem) {
            // Reports a change for whichever item is first in the new list, so DiffUtil always
            // rebinds that row and refreshes its first-row flag. Other rows count as unchanged
            // when both state fields are equal.
            return !Objects.equals(firstItemId, newItem.getId())
                    && oldItem.state == newItem.state
                    && oldItem.local_state == newItem.local_state;
        }
    }

    public static final class BindingHolder extends RecyclerView.ViewHolder {

        private final ViewDataBinding binding;

        private BindingHolder(View v) {
            super(v);
            // DataBindingUtil.bind attaches to the inflated view, so both row layouts have to be
            // data-binding layouts.
            binding = DataBindingUtil.bind(v);
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }
}
