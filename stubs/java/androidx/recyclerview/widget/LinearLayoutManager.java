// Stand-in for androidx.recyclerview.widget.LinearLayoutManager (Google Maven is not reachable): only the members the app
// calls. The stand-in RecyclerView lays its rows out vertically itself.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
    }

    public int findFirstVisibleItemPosition() {
        return mRecyclerView == null ? -1 : mRecyclerView.firstVisibleRow();
    }
}
