// Stand-in for androidx.recyclerview.widget.ListAdapter (Google Maven is not reachable): only the members the app calls.
// submitList takes the list at once (no background diff) and re-binds every row; the same list again changes nothing.
package androidx.recyclerview.widget;

import java.util.Collections;
import java.util.List;

public abstract class ListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private List<T> mList = Collections.emptyList();

    protected ListAdapter(DiffUtil.ItemCallback<T> diffCallback) {
    }

    public void submitList(List<T> list) {
        if (list == mList) return;
        mList = list != null ? list : Collections.<T>emptyList();
        notifyDataSetChanged();
    }

    protected T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
