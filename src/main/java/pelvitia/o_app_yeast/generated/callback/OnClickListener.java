/*
 * Forwards a view click to a shared Listener together with a fixed source id given at
 * construction, so one listener can tell which bound view was clicked.
 */
package pelvitia.o_app_yeast.generated.callback;

import android.view.View;

public final class OnClickListener implements android.view.View.OnClickListener{
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View view) {
        this.mListener._internalCallbackOnClick(this.mSourceId, view);
    }

    public interface Listener {
        public void _internalCallbackOnClick(int sourceId , android.view.View view);
    }
}
