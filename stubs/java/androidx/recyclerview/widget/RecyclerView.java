// Stand-in for androidx.recyclerview.widget.RecyclerView (Google Maven is not reachable): only the members the app calls.
// A vertical list holding one child view per adapter item (no recycling); any notify rebuilds and re-binds the rows.
// Rows take the height they need; the list shows what fits and scrolls the rest by a drag.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Unlike the library's RecyclerView, a ViewGroup that recycles holders and binds only rows on
 * screen, this LinearLayout creates and binds a new holder for every item on each rebuild, and
 * setAdapter, setLayoutManager and any notify rebuild synchronously at once.
 */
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

        /**
         * Jumps to the row at once, where the library's LinearLayoutManager animates a smooth
         * scroll.
         */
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
    private int mContentHeight;
    private float mLastY;
    private boolean mDragging;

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

    /**
     * The hint is ignored here, since every notify rebuilds all rows anyway.
     */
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
        scrollRows(getChildAt(position).getTop() - getScrollY());
    }

    /** Scrolls by dy within the rows and tells the scroll listeners how far the list moved. */
    private void scrollRows(int dy) {
        int before = getScrollY();
        scrollBy(0, dy);
        for (OnScrollListener l : new ArrayList<>(mScrollListeners)) l.onScrolled(this, 0, getScrollY() - before);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        mContentHeight = getMeasuredHeight();
        setMeasuredDimension(getMeasuredWidth(), resolveSize(mContentHeight, heightMeasureSpec));
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, Math.max(0, Math.min(y, mContentHeight - getHeight())));
    }

    @Override
    protected int computeVerticalScrollRange() {
        return mContentHeight;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastY = e.getY();
            mDragging = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(e.getY() - mLastY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            mDragging = true;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // A drag scrolls only while the finger moves; unlike the library, there is no fling after
        // release.
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE) { // onInterceptTouchEvent saw the ACTION_DOWN
            scrollRows((int) (mLastY - e.getY()));
            mLastY = e.getY();
        }
        return true;
    }
}
