/*
 * Drives the home screen. Bindable getters decide which buttons are enabled from storage and
 * camera permissions and the calibration requirement, plain getters report user and licence
 * details, and click handlers swap in fragments or show the measurement dialog. All of these rely
 * on the BaseActivity given to updateContext. That call must come before binding, and again after
 * each restore from a Parcel, where the context and listener are not kept. A listener on the
 * "pelvitia" preferences calls notifyChange, so the enabled states are re-read whenever those
 * preferences change.
 */
package pelvitia.o_app_yeast.viewModels;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.activities.BaseActivity;
import pelvitia.o_app_yeast.dialogs.MeasurementsDialogFragment;
import pelvitia.o_app_yeast.fragments.CreatePrimaryFragment;
import pelvitia.o_app_yeast.fragments.ListPrimaryBatchesParentFragment;
import pelvitia.o_app_yeast.fragments.ListSingleBatchesFragment;
import pelvitia.o_app_yeast.network.models.handler.Stain;
import pelvitia.o_app_yeast.utils.LicenseHelper;
import pelvitia.o_app_yeast.utils.PermissionsUtils;
import pelvitia.o_app_yeast.utils.UserHelper;
import pelvitia.o_app_yeast.utils.log.Log;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import org.parceler.Transient;

@Parcel()
public class HomeFragmentViewModel extends BaseObservable {

    private static final String TAG = "HomeFragmentViewModel";

    private static final String TAG_DIALOG_MEASUREMENTS = "measurements_dialog";

    /**
     * Kept in a field because SharedPreferences holds registered listeners only weakly, and so
     * that a later updateContext can unregister it.
     */
    @Transient
    private SharedPreferences.OnSharedPreferenceChangeListener listener;

    @Transient
    private BaseActivity context;

    @ParcelConstructor
    public HomeFragmentViewModel() {
        Log.d(TAG, "creating new");
    }

    public void updateContext(BaseActivity context) {
        this.context = context;

        SharedPreferences prefs = this.context.getSharedPreferences("pelvitia", Context.MODE_PRIVATE);
        // Removing the previous listener first keeps one registration per view model, even when
        // updateContext is called several times.
        if (listener != null) {
            prefs.unregisterOnSharedPreferenceChangeListener(listener);
        }
        // A change to any key in the "pelvitia" preferences refreshes every bound property, not
        // just the one affected.
        listener = (sharedPreferences, key) -> {
            notifyChange();
        };
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    public boolean isLoggedIn() {
        return UserHelper.manager().isUserSignedIn();
    }

    @Bindable
    public boolean isButtonStartNewFermentationEnabled() {
        return PermissionsUtils.hasStoragePermission(context);
    }

    @Bindable
    public boolean isButtonContinueExistingFermentationEnabled() {
        return PermissionsUtils.hasStoragePermission(context);
    }

    /**
     * Needs storage and camera permission and no pending calibration; the other buttons check
     * storage permission alone.
     */
    @Bindable
    public boolean isButtonSingleMeasurementEnabled() {
        return PermissionsUtils.hasStoragePermission(context)
                && PermissionsUtils.hasCameraPermission(context)
                && !PermissionsUtils.isCalibrationRequired();
    }

    @Bindable
    public boolean isHistoryButtonEnabled() {
        return PermissionsUtils.hasStoragePermission(context);
    }

    public String getUserEmail() {
        String tmp = UserHelper.manager().getEmail();
        Log.d(TAG, tmp + " logged in ");
        return tmp;
    }

    public Stain getStain() {
        return UserHelper.manager().getStain();
    }

    public String getLicenseData() {
        int licenseType = LicenseHelper.manager().getLicenseType();
        // Type 0 yields, for example, "5 " followed by the coins-left text. Type 1 yields the
        // expires-at text followed by the date. Any other value is logged as an error and replaced
        // by the not-available text.
        if(licenseType == 0)
            return LicenseHelper.manager().getLicenseCoinsLeft() + " " + context.getString(R.string.licenseInfoCoinsLeft);
        else if (licenseType == 1)
            return context.getString(R.string.licenseInfoExpiresAt) + " " + LicenseHelper.manager().getLicenseExpiresAt();
        else {
            Log.e(TAG, "wrong licenseType: " + licenseType);
            return context.getString(R.string.licenseNotAvailable);
        }
    }

    /**
     * starts the Fragment to create a new Batch.
     * @param view
     */
    public void startNewFermentation(View view) {
        CreatePrimaryFragment createFragment = CreatePrimaryFragment.createInstance();
        context.changeFragment(createFragment, true);
    }

    /**
     * starts the Fragment to show the list of all Batches.
     * @param view
     */
    public void startFermentationList(View view) {
        ListPrimaryBatchesParentFragment listFragment = ListPrimaryBatchesParentFragment.createInstance(1);
        context.changeFragment(listFragment, true);
    }

    /**
     * shows a new MeasurementsDialogFragment for a single Measurement
     * @param view
     */
    public void startSingleMeasurement(View view){
        // The dialog is shown with a fixed tag on the activity's support fragment manager, so it
        // can be looked up again by that tag.
        MeasurementsDialogFragment df = MeasurementsDialogFragment.createForSingleMeasurement();
        df.show(context.getSupportFragmentManager(), TAG_DIALOG_MEASUREMENTS);
    }

    /**
     * starts the Fragment to show the list of all SingleMeasurements Batches.
     * @param view
     */
    public void startSingleMeasurementsList(View view){
        Log.d(TAG, "starting History");
        context.changeFragment(ListSingleBatchesFragment.createInstance(2),true);
    }


    public String getVersion() {
        return "2.6.3";
    }
}
