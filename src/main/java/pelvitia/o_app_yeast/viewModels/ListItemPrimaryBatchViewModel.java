/*
 * Presents one primary batch as a list row. It formats the name, fermentation start date and a
 * pluralized measurement count, and derives which add, delete, finish and favourite actions are
 * allowed. The same state rules (ongoing fermentation or not yet created on the backend) and the
 * count of active child measurements drive each action. Confirmed delete and finish dialogs send a
 * state change, tell the adapter listener and lock the row. The favourite toggle saves a local
 * flag, starts a network call and notifies the bound favourite and progress properties.
 * updateContext must run before any resource access, dialog or fragment change.
 */
package pelvitia.o_app_yeast.viewModels;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import pelvitia.o_app_yeast.BR;
import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.activities.BaseActivity;
import pelvitia.o_app_yeast.adapter.PrimaryBatchAdapter;
import pelvitia.o_app_yeast.dialogs.MeasurementsDialogFragment;
import pelvitia.o_app_yeast.fragments.PrimaryDetailsFragment;
import pelvitia.o_app_yeast.network.models.handler.LocalState;
import pelvitia.o_app_yeast.network.models.handler.PrimaryBatch;
import pelvitia.o_app_yeast.network.models.handler.State;
import pelvitia.o_app_yeast.utils.DateTimeUtils;
import pelvitia.o_app_yeast.utils.NetworkUtils;
import pelvitia.o_app_yeast.utils.PermissionsUtils;

public class ListItemPrimaryBatchViewModel extends BaseObservable {
    private static final String TAG = "ListItemPrimaryBatchVM";
    private static final String TAG_DIALOG_MEASUREMENTS = "measurements_dialog";

    private final PrimaryBatch primaryBatch;
    /**
     * Set after a confirmed delete or finish, so further delete, finish and row clicks are
     * ignored; adding a measurement does not check it.
     */
    protected boolean locked;
    private BaseActivity context;
    private PrimaryBatchAdapter.OnItemChangeListener onItemChangeListener;

    public ListItemPrimaryBatchViewModel(PrimaryBatch primaryBatch) {
        this.primaryBatch = primaryBatch;
    }

    public void updateContext(
            BaseActivity context,
            PrimaryBatchAdapter.OnItemChangeListener onItemChangeListener
    ) {
        this.context = context;
        this.onItemChangeListener = onItemChangeListener;
    }

    public String getName() {
        // A null or empty name falls back to a format string filled with the batch id.
        return TextUtils.isEmpty(primaryBatch.name)
                ? context.getString(R.string.fallbackPrimaryNameFormat, primaryBatch.getId())
                : primaryBatch.name;
    }

    public String getFermentationStartDate() {
        return DateTimeUtils.printLocalDateTime(primaryBatch.fermentationStartDate);
    }

    public String getMeasurementsCountText() {
        int measurementsCount = getMeasurementsCount();
        return context
                .getResources()
                .getQuantityString(R.plurals.x_measurements, measurementsCount, measurementsCount);
    }

    private int getMeasurementsCount() {
        return primaryBatch.countActiveChildren();
    }

    /**
     * A primary batch not yet created on the backend is treated as still uploading and keeps the
     * actions of an ongoing fermentation.
     */
    private boolean isBeingUploaded() {
        return !primaryBatch.isCreatedOnBackend();
    }

    public boolean isButtonAddEnabled() {
        // All three conditions must hold: storage permission, camera permission and no pending
        // calibration.
        return PermissionsUtils.hasStoragePermission(context)
                && PermissionsUtils.hasCameraPermission(context)
                && !PermissionsUtils.isCalibrationRequired();
    }

    public boolean getIsFermentationFinalized() {
        return primaryBatch.state == State.FERMENTATION_COMPLETE;
    }

    public boolean canAddMeasurement() {
        return primaryBatch.state == State.FERMENTATION_ONGOING || isBeingUploaded();
    }

    public boolean canDelete() {
        // Deleting is allowed only with zero active measurements, and finishing (below) only with
        // at least one, so the two never apply at once.
        return (primaryBatch.state == State.FERMENTATION_ONGOING || isBeingUploaded())
                && getMeasurementsCount() == 0;
    }

    public boolean canFinish() {
        return (primaryBatch.state == State.FERMENTATION_ONGOING || isBeingUploaded())
                && getMeasurementsCount() > 0;
    }

    public boolean canSetFavorite() {
        return getMeasurementsCount() > 0;
    }

    @Bindable
    public boolean getIsFavorite() {
        return primaryBatch.isFavourite != null && primaryBatch.isFavourite;
    }

    /**
     * When isFavourite is null, or already equals the new value, nothing is saved or sent. Both
     * properties are still notified, so the bound views read the stored value again.
     */
    public void setIsFavorite(boolean isFavorite) {
        if (primaryBatch.isFavourite != null &&
                primaryBatch.isFavourite != isFavorite) {
            // we only execute the action if the value is changing
            primaryBatch.isFavourite = isFavorite;
            // Saving the SET_FAVOURITE local state before the network call lets
            // getProgressVisibility show the spinner while the request runs.
            primaryBatch.localState = LocalState.SET_FAVOURITE;
            primaryBatch.save();

            NetworkUtils.setFavouritePrimaryBatch(primaryBatch);
        }

        notifyPropertyChanged(BR.isFavorite);
        notifyPropertyChanged(BR.progressVisibility);
    }

    @Bindable
    public int getProgressVisibility() {
        // The spinner stays INVISIBLE rather than GONE, so the row keeps its space.
        boolean isSettingFavourite = primaryBatch != null && primaryBatch.isSettingFavourite();
        return isSettingFavourite ? View.VISIBLE : View.INVISIBLE;
    }

    public void clickedDelete(View view) {
        if (locked) return;

        // Runs only on the dialog's yes button: it marks the batch ABORTED_BY_USER, informs the
        // adapter listener and locks the row.
        final DialogInterface.OnClickListener onPositiveClick = (dialogInterface, which) -> {
            NetworkUtils.updatePrimaryBatchState(primaryBatch, State.ABORTED_BY_USER);
            onItemChangeListener.onItemChange(primaryBatch);
            locked = true;
        };

        // The dialog is built from the clicked view's context, not the stored activity.
        new AlertDialog.Builder(view.getContext())
                .setTitle(R.string.dialogDeletePrimaryTitle)
                .setMessage(R.string.dialogDeletePrimaryBody)
                .setNegativeButton(R.string.no, null)
                .setPositiveButton(R.string.yes, onPositiveClick)
                .show();
    }

    public void clickedFinish(View view) {
        if (locked) return;

        // Same flow as delete, but marks the batch USER_FERMENTATION_COMPLETED.
        final DialogInterface.OnClickListener onPositiveClick = (dialogInterface, which) -> {
            NetworkUtils.updatePrimaryBatchState(primaryBatch, State.USER_FERMENTATION_COMPLETED);
            onItemChangeListener.onItemChange(primaryBatch);
            locked = true;
        };

        new AlertDialog.Builder(view.getContext())
                .setTitle(R.string.dialogFinishPrimaryTitle)
                .setMessage(R.string.dialogFinishPrimaryBody)
                .setNegativeButton(R.string.no, null)
                .setPositiveButton(R.string.yes, onPositiveClick)
                .show();
    }

    public void clickedAddMeasurement(View ignored) {
        // Opens the measurements dialog for a wine reading under a fixed tag through the
        // activity's fragment manager.
        MeasurementsDialogFragment.createForWineReading(primaryBatch)
                .show(context.getSupportFragmentManager(), TAG_DIALOG_MEASUREMENTS);
    }

    public void clickedListItem(View ignored) {
        if (locked) return;

        // Opens the details screen for this primary batch by id.
        PrimaryDetailsFragment fragment = PrimaryDetailsFragment.createInstance(primaryBatch.getId());
        context.changeFragment(fragment, true);
    }
}
