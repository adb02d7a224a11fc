/*
 * Drives the dialog that picks a measurement method and starts it. Each start button maps to one
 * ComputeMethod and goes through startAnalysis. That method saves a new batch, under the given
 * primary batch if there is one, sends it to the network layer, opens USBCamFragment for it and
 * closes the dialog. updateContext must run first, because the enable checks read the activity and
 * the handlers use both the activity and the dialog.
 */
package pelvitia.o_app_yeast.viewModels;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.fragment.app.DialogFragment;

import pelvitia.o_app_yeast.activities.BaseActivity;
import pelvitia.o_app_yeast.fragments.USBCamFragment;
import pelvitia.o_app_yeast.network.models.handler.Batch;
import pelvitia.o_app_yeast.network.models.handler.ComputeMethod;
import pelvitia.o_app_yeast.network.models.handler.PrimaryBatch;
import pelvitia.o_app_yeast.network.models.handler.Stain;
import pelvitia.o_app_yeast.utils.NetworkUtils;
import pelvitia.o_app_yeast.utils.PermissionsUtils;
import pelvitia.o_app_yeast.utils.UserHelper;
import pelvitia.o_app_yeast.utils.log.Log;

public class MeasurementsDialogViewModel extends BaseObservable {

	private static final String TAG = "MeasurementsDialogVM";

	/**
	 * Null means the new batch is created without a parent.
	 */
	private final PrimaryBatch primaryBatch;
	private BaseActivity context;
	private DialogFragment dialogFragment;

	public MeasurementsDialogViewModel(PrimaryBatch primaryBatch) {
		this.primaryBatch = primaryBatch;
	}

	public void updateContext(BaseActivity context, DialogFragment dialogFragment) {
		this.context = context;
		this.dialogFragment = dialogFragment;
	}

	public boolean hasParent() {
		return (null != primaryBatch);
	}

	public boolean isManualCount() {
		return UserHelper.manager().getManualCount();
	}

	public boolean isBrettMethodEnabled() {
		return UserHelper.manager().isBrettMethodEnabled();
	}

	public Stain getStain() {
		return UserHelper.manager().getStain();
	}

	@Bindable
	public boolean isConcViabButtonEnabled() {
		return PermissionsUtils.hasStoragePermission(context);
	}

	@Bindable
	public boolean isConcButtonEnabled() {
		return PermissionsUtils.hasStoragePermission(context);
	}

	/**
	 * Needs camera and storage permission and no pending calibration; the other buttons need
	 * storage permission only.
	 */
	@Bindable
	public boolean isConcBrettButtonEnabled() {
		return PermissionsUtils.hasCameraPermission(context) && PermissionsUtils.hasStoragePermission(context) && !PermissionsUtils.isCalibrationRequired();
	}

	@Bindable
	public boolean isManualButtonEnabled() {
		return PermissionsUtils.hasStoragePermission(context);
	}

	public void clickedCancel(View view) {
		dialogFragment.dismissAllowingStateLoss();
	}

	public void startViabConc(View view) {
		startAnalysis(ComputeMethod.YEAST_2_CONC_VIAB);
	}

	public void startConc(View view) {
		startAnalysis(ComputeMethod.YEAST_2_CONC);
	}

	public void startConcBrett(View view) {
		startAnalysis(ComputeMethod.YEAST_2_CONC_BRETT);
	}

	public void startManual(View view) {
		startAnalysis(ComputeMethod.YEAST_MANUAL_CNT);
	}

	private void startAnalysis(ComputeMethod method) {
		Log.d(TAG, "starting Analysis on new Batch");

		Batch batch;
		if (hasParent()) {
			batch = Batch.createWithParent(primaryBatch);
		} else {
			batch = new Batch();
		}

		batch.method = method;
		// The id is read only after save, and USBCamFragment receives that id.
		batch.save();

		long batchID = batch.getId();
		// The parent is sent before the batch that refers to it.
		if (batch.hasParent()) {
			NetworkUtils.createPrimaryBatch(batch.getParent());
		}
		NetworkUtils.createBatch(batch);

		// Only the setting value 2 sets the chamber camera flag passed to the fragment.
		boolean isChamberCam = (UserHelper.manager().getEyepieceCam() == 2);
		USBCamFragment usbCamFragment = USBCamFragment.createInstance(batchID, isChamberCam);
		context.changeFragment(usbCamFragment, true);

		// The dialog is dismissed after the fragment change; allowing state loss keeps the
		// dismissal from failing once the activity has saved its state.
		dialogFragment.dismissAllowingStateLoss();
	}
}
