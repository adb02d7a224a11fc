/*
 * Backs a batch list screen: it queries stored PrimaryBatch rows for the current user, feeds them
 * to a PrimaryBatchAdapter on a RecyclerView, and exposes two bindable flags for the layout.
 * updateContext must be called and recyclerView bound before updateUI, because both are
 * dereferenced there. updateUI runs again from the adapter's callback and after a backend sync
 * started by startBackendSyncer. Only fermentationsType and the two flags survive parceling; the
 * transient view references are null after restore until set again.
 */
package pelvitia.o_app_yeast.viewModels;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.activeandroid.query.Select;

import java.util.List;

import pelvitia.o_app_yeast.BR;
import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.activities.BaseActivity;
import pelvitia.o_app_yeast.adapter.PrimaryBatchAdapter;
import pelvitia.o_app_yeast.events.SetFavouriteEvent;
import pelvitia.o_app_yeast.network.models.handler.PrimaryBatch;
import pelvitia.o_app_yeast.network.services.networkTasks.BackendSyncerTask;
import pelvitia.o_app_yeast.utils.DBHelper;
import pelvitia.o_app_yeast.utils.Helpers;
import pelvitia.o_app_yeast.utils.TokenHelper;
import pelvitia.o_app_yeast.utils.UserHelper;
import pelvitia.o_app_yeast.utils.log.Log;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import org.parceler.Transient;

@Parcel
public class ListPrimaryBatchesFragmentViewModel extends BaseObservable {
    private static final String TAG = "PrimaryBatchesFragVM";

    @Transient
    private BaseActivity context;
    @Transient
    private LinearLayoutManager linearLayoutManager;
    @BindView(R.id.recyclerView)
    @Transient
    protected RecyclerView recyclerView;
    @Transient
    private PrimaryBatchAdapter adapter;

    /**
     * Chooses the query in updateUI: 1 lists completed batches, and any other value lists ongoing,
     * network-error or not-yet-uploaded ones.
     */
    protected final int fermentationsType;
    protected boolean isFinishedLoading;
    protected boolean isSyncerBtn;

    @ParcelConstructor
    public ListPrimaryBatchesFragmentViewModel(int fermentationsType) {
        this.fermentationsType = fermentationsType;
    }

    public void updateContext(BaseActivity context) {this.context=context;}

    public void updateUI() {
        Log.d(TAG, "update UI");
        // this is necessary to create linear layout manager only once
        if (this.recyclerView.getLayoutManager()==null) {
            this.linearLayoutManager = new LinearLayoutManager(this.context);
            this.recyclerView.setLayoutManager(this.linearLayoutManager);
            // With no adapter yet, the adapter field and loading flag are reset without notifying,
            // so the load callback builds a fresh adapter.
            if (this.recyclerView.getAdapter() == null) {
                adapter = null;
                isFinishedLoading = false;
            }
        }

        // Loads asynchronously: rows of the current user that have created_at, are not aborted by
        // the user, and match the type filter, newest first.
        DBHelper.manager().loadDBDataAsync(new Select().from(PrimaryBatch.class)
                        .where("user == ?", TokenHelper.manager().getUserId())
                        .where("created_at IS NOT NULL")
                        .where("(state != 'ABORTED_BY_USER' OR state IS NULL)")
                        .where(fermentationsType == 1
                               ? "(state == 'FERMENTATION_COMPLETE' OR state == 'USER_FERMENTATION_COMPLETED' )"
                               : "(state == 'FERMENTATION_ONGOING' OR localState == 'NETWORK_ERROR' OR (externalId IS NULL AND localState IS NULL))"
                        )
                        .orderBy("created_at DESC"),
                new DBHelper.OnDBDataLoadListenerAdapter<PrimaryBatch>() {
                    @Override
                    public void onDBDataLoad(List<PrimaryBatch> dBdata) {
                        // The adapter, fixed size and scroll listener are set up only on the first
                        // load; the adapter's callback reruns updateUI to refresh.
                        if (recyclerView.getAdapter() == null) {
                            adapter = new PrimaryBatchAdapter(context, p -> updateUI());
                            recyclerView.setAdapter(adapter);
                            recyclerView.setHasFixedSize(true);
                            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                @Override
                                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                    super.onScrolled(recyclerView, dx, dy);

                                    // The sync button hides only once loading finished and the
                                    // list is scrolled past the first item; at position 0 or while
                                    // loading it shows.
                                    int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                                    if (isFinishedLoading && firstVisibleItem > 0) {
                                        setIsSyncerBtn(false);
                                    } else
                                        setIsSyncerBtn(true);
                                }
                            });
                            // An empty first result shows the sync button, since no scrolling will
                            // happen to set it.
                            if (dBdata.isEmpty())
                                setIsSyncerBtn(true);
                        }

                        // Every load, initial or refresh, replaces the adapter's whole data set.
                        adapter.replaceData(dBdata);
                        setIsFinishedLoading(true);
                    }

                });
    }

    @Bindable
    public boolean getIsFinishedLoading() {
        return isFinishedLoading;
    }
    private void setIsFinishedLoading(boolean isFinishedLoading) {
        // Notifies only on a real change, so repeated scroll events do not rebind the layout each
        // time.
        if (this.isFinishedLoading != isFinishedLoading) {
            this.isFinishedLoading = isFinishedLoading;
            notifyPropertyChanged(BR.isFinishedLoading);
        }
    }

    @Bindable
    public boolean getIsSyncerBtn() {
        return isSyncerBtn;
    }
    private void setIsSyncerBtn(final boolean isSyncerBtn) {
        if (this.isSyncerBtn != isSyncerBtn) {
            this.isSyncerBtn = isSyncerBtn;
            notifyPropertyChanged(BR.isSyncerBtn);
        }
    }

    public void startBackendSyncer(final View v) {
        Log.d(TAG, "startBackendSyncer");
        // Without a fast connection it only shows a toast and leaves the flags unchanged.
        if (!Helpers.manager().isNetworkOnlineAndFast()) {
            android.widget.Toast.makeText(v.getContext(),context.getString(R.string.noNetworkAvailable),Toast.LENGTH_SHORT).show();
            return;
        }

        Log.d(TAG, "VersionCode: stored = " + UserHelper.manager().getVersionCode() +
                       " vs current = 94");

        // Clears the loading flag before the sync so it is set again only after the reload
        // completes.
        setIsFinishedLoading(false);
        // Both stored sync dates are reset to the Unix epoch before the sync task starts.
        UserHelper.manager().putPrimarySyncDate("Thu, 01 Jan 1970 00:00:00 GMT");
        UserHelper.manager().putSingleSyncDate("Thu, 01 Jan 1970 00:00:00 GMT");

        // The list is reloaded whether or not the sync reported an error; an error additionally
        // shows a long toast.
        BackendSyncerTask.start(false, errorDuringSync -> {
            if (errorDuringSync)
                android.widget.Toast.makeText(v.getContext(),R.string.sync_not_working,Toast.LENGTH_LONG).show();
            updateUI();
        });
    }

    public void updateDataDisplay() {
        // Locks on the adapter instance so this refresh does not interleave with other code
        // synchronizing on it.
        synchronized (adapter) {
            adapter.notifyDatasetChanged();
        }
    }

    public void onSetFavouriteEvent(SetFavouriteEvent event) {
        // The list is refreshed even when the event carries an error, after the toast.
        if (event.isError())
            Toast.makeText(context,errorMessageFromSetFavouriteEvent(event),Toast.LENGTH_SHORT).show();
        updateDataDisplay();
    }

    private @StringRes int errorMessageFromSetFavouriteEvent(SetFavouriteEvent event) {
        // Error code 1 maps to the edit-error message; any other code gives 0.
        switch (event.error) {
            case 1: return R.string.setFavouriteBatchEditError;
            default: return 0;
        }
    }
}
