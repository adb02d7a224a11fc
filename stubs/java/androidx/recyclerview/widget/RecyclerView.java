// Stand-in for androidx.recyclerview.widget.RecyclerView (Google Maven is not reachable): only the members the app calls.
// A vertical list holding one child view per adapter item (no recycling); any notify rebuilds and re-binds the rows.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class RecyclerView extends LinearLayout {
    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView mRecyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            if (mRecyclerView != null) mRecyclerView.rebuild();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;

        public void smoothScrollToPosition(RecyclerView recyclerView, State state, int position) {
            recyclerView.scrollToRow(position);
        }
    }

    public static class State {
    }

    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    private Adapter<?> mAdapter;
    private LayoutManager mLayout;
    private final ArrayList<OnScrollListener> mScrollListeners = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    public void setLayoutManager(LayoutManager layout) {
        if (mLayout != null) mLayout.mRecyclerView = null;
        mLayout = layout;
        if (layout != null) layout.mRecyclerView = this;
        rebuild();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) mAdapter.mRecyclerView = null;
        mAdapter = adapter;
        if (adapter != null) adapter.mRecyclerView = this;
        rebuild();
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void addOnScrollListener(OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        int rows = getChildCount();
        removeAllViews();
        if (mAdapter == null || mLayout == null) return;
        Adapter<ViewHolder> adapter = (Adapter<ViewHolder>) mAdapter;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            addView(holder.itemView);
        }
        // As after a layout pass whose range of shown rows changed, scroll listeners hear onScrolled(0, 0).
        if (getChildCount() != rows) {
            for (OnScrollListener l : new ArrayList<>(mScrollListeners)) l.onScrolled(this, 0, 0);
        }
    }

    /** Index of the first row not scrolled out above the top, or -1 without rows. */
    int firstVisibleRow() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getBottom() > getScrollY()) return i;
        }
        return -1;
    }

    void scrollToRow(int position) {
        if (position < 0 || position >= getChildCount()) return;
        int dy = getChildAt(position).getTop() - getScrollY();
        scrollBy(0, dy);
        for (OnScrollListener l : new ArrayList<>(mScrollListeners)) l.onScrolled(this, 0, dy);
    }
}
