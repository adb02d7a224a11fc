/*
 * Holds the bindable state of a screen for reviewing, adjusting, adding and removing detection
 * boxes on a task image. The constructor loads the batch and task and resolves the image path.
 * updateContext must then be called with the hosting activity before anything that uses context,
 * because it creates the painter, loads the detections once and decodes the image with a detection
 * overlay. User actions move mode from SELECT to EDIT through startEdit, or from SELECT to ADDING
 * and then EDIT_ADDED through startAdding and a touch. Save, discard and remove all return to
 * SELECT through finishEditing. Saving posts a copy of detections to a backend task on the bus,
 * and the result comes back through onSavingDetectionsCompleted or onSavingDetectionsError.
 */
package pelvitia.o_app_yeast.viewModels;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.activeandroid.Model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import pelvitia.o_app_yeast.BR;
import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.activities.BaseActivity;
import pelvitia.o_app_yeast.network.models.handler.Batch;
import pelvitia.o_app_yeast.network.models.handler.ComputeMethod;
import pelvitia.o_app_yeast.network.models.handler.Detection;
import pelvitia.o_app_yeast.network.models.handler.Stain;
import pelvitia.o_app_yeast.network.models.handler.Task;
import pelvitia.o_app_yeast.network.services.networkTasks.UpdateTaskDetectionsBackendTask;
import pelvitia.o_app_yeast.ui.bitmap.BitmapHelper;
import pelvitia.o_app_yeast.ui.bitmap.BitmapPainter;
import pelvitia.o_app_yeast.ui.bitmap.BitmapPostProcessor;
import pelvitia.o_app_yeast.ui.bitmap.BitmapRotator;
import pelvitia.o_app_yeast.ui.bitmap.ParticlesOverlay;
import pelvitia.o_app_yeast.utils.BusHelper;
import pelvitia.o_app_yeast.utils.TaskImageUtil;
import pelvitia.o_app_yeast.utils.UserHelper;
import pelvitia.o_app_yeast.utils.log.Log;

import org.acra.ACRA;
import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import org.parceler.Transient;

@Parcel
public class DetectionsEditorFragmentViewModel extends BaseObservable {
	private static final String TAG = "DetectionsEditorVM";

	public enum Mode {
		SELECT, EDIT, ADDING, EDIT_ADDED
	}

	/**
	 * Mode decides how a touch is handled, whether the selected detection is left out of the
	 * overlay, and what saveEditedDetection does.
	 */
	protected Mode mode = Mode.SELECT;

	/**
	 * Distances are measured in fractions of the image size, so a touch selects a box only if it
	 * lands within 0.1 of that box's center.
	 */
	private static final double SELECT_BY_TOUCH_DISTANCE_THRESHOLD = 0.1f;

	/**
	 * The target size passed to BitmapHelper.decodeBitmap.
	 */
	private static final int IMAGE_WIDTH = 1920;
	private static final int IMAGE_HEIGHT = 1080;

	protected BitmapPainter bitmapPainter;

	@Transient
	private BaseActivity context;

	protected long batchId;
	@Transient
	private final Batch batch;

	protected long taskId;
	@Transient
	private final Task task;

	/**
	 * originalDetections keeps the loaded, sorted list. detections is the working copy the user
	 * edits, and isHasChanged compares the two.
	 */
	protected List<Detection> originalDetections;
	protected List<Detection> detections;

	/**
	 * -1 means nothing is selected; any other value indexes into detections.
	 */
	protected int selectedDetectionIndex = -1;
	/**
	 * A separate copy that the seek bars and class dialog change. It is set to null again by
	 * finishEditing.
	 */
	protected Detection editingDetection;

	protected int bitmapWidth;
	protected int bitmapHeight;

	protected String imagePath;

	protected boolean finishedLoading;
	/**
	 * The time of the last close attempt, used to let a second tap within 3000 ms confirm leaving.
	 */
	protected long backPressedAt;

	protected boolean isSavingError;
	protected boolean isSaving;

	protected boolean justSaved;
	
	@ParcelConstructor
	public DetectionsEditorFragmentViewModel(long batchId, long taskId) {
		this.batchId = batchId;
		this.batch = Model.load(Batch.class, batchId);

		this.taskId = taskId;
		this.task = Model.load(Task.class, taskId);

		imagePath = TaskImageUtil.getImagePath(batch, task);
	}

	/**
	 * Static, so within the process only the first detection format error from any instance is
	 * reported.
	 */
	private static boolean reportSilentlyDetectionsFormatException = true;

	private void loadDetections() {
		// Loading runs only while originalDetections is null, so an instance restored from a
		// parcel keeps its parceled lists and any unsaved edits.
		if (originalDetections == null) {
			originalDetections = task.getDetections(tr -> {
				if (ACRA.isInitialised() && reportSilentlyDetectionsFormatException) {
					reportSilentlyDetectionsFormatException = false; // do not report multiple times
					ACRA.getErrorReporter().putCustomData("USER_EMAIL", UserHelper.manager().getEmail());
					ACRA.getErrorReporter().putCustomData("USER_COMMENT_UI", "batch '" + batch.externalId + "', task '" + task.externalId + "'");
					ACRA.getErrorReporter().handleSilentException(tr);
				}
			});
			// Sorting before copying gives both lists the same order, so equals compares matching
			// elements.
			sortDetections(originalDetections);

			// Each element is copied, so edits made to entries of detections leave
			// originalDetections untouched.
			detections = detectionsDeepCopy(originalDetections);

			Log.v(TAG, "loaded " + detections.size() + " detections");

			notifyPropertyChanged(BR.hasDetections);
			notifyPropertyChanged(BR.hasChanged);
		}
	}

	private List<Detection> detectionsDeepCopy(List<Detection> list) {
		List<Detection> deepCopy = new ArrayList<>();
		for (Detection detection : list) {
			deepCopy.add(detection.copy());
		}
		return deepCopy;
	}

	private void sortDetections(List<Detection> detections) {
		// Orders boxes by ascending x and, when x is equal, by descending y. For example,
		// (0.2,0.5), (0.2,0.7) and (0.1,0.9) become (0.1,0.9), (0.2,0.7), (0.2,0.5).
		Collections.sort(detections, (d1, d2) -> {
			if (d1.x == d2.x && d1.y == d2.y) {
				return 0;
			} else if (d1.x < d2.x || (d1.x == d2.x && d1.y > d2.y)) {
				return -1;
			} else {
				return 1;
			}
		});
	}

	/**
	 * Must run before the other actions because they use context, batch state and the painter. A
	 * painter restored from a parcel is kept, but the ready callback is set again on each call.
	 */
	public void updateContext(BaseActivity context) {
		this.context = context;

		if (bitmapPainter == null) {
			bitmapPainter = new BitmapPainter();
		}
		bitmapPainter.setOnBitmapReadyCallback(b -> redrawBitmap());

		loadDetections();
		loadImage();
	}

	@Bindable
	public Bitmap getBitmap() {
		return bitmapPainter.getBitmap();
	}

	/**
	 * The seek bar maxima come from the recorded bitmap size, so they are notified together with
	 * the bitmap.
	 */
	private void redrawBitmap() {
		if (getBitmap() != null) {
			bitmapWidth = getBitmap().getWidth();
			bitmapHeight = getBitmap().getHeight();
		}
		notifyPropertyChanged(BR.bitmap);
		notifyPropertyChanged(BR.seekBarXMax);
		notifyPropertyChanged(BR.seekBarYMax);
	}

	private void loadImage() {
		loadImage(imagePath);
	}

	private void loadImage(String path) {
		Log.d(TAG, "loadImage:" + path);
		if (path != null && context != null) {
			// Works on a copy so that leaving out the edited detection does not shrink the working
			// list.
			List<Detection> detections = new ArrayList<>(this.detections);
			if (mode == Mode.EDIT) {
				// do not paint edited detection in two copies
				detections.remove(selectedDetectionIndex);
			}

			// Post-processors run in array order: the overlay is drawn first, then the result is
			// rotated by 90 degrees. When decoding finishes, the callback installs the bitmap and
			// marks loading as finished.
			BitmapHelper.decodeBitmap(path,
					IMAGE_WIDTH,
					IMAGE_HEIGHT,
					new BitmapPostProcessor[]{new ParticlesOverlay(context, detections, getStain()), new BitmapRotator(90)},
					b -> {
						bitmapPainter.setBaseBitmap(b);
						setFinishedLoading(true);
					});
		}
	}

	@Bindable
	public boolean isFinishedLoading() {
		// Reports false while a save is running, which is why setIsSaving notifies
		// BR.finishedLoading.
		return finishedLoading && !isSaving;
	}

	private void setFinishedLoading(boolean value) {
		if (finishedLoading != value) {
			finishedLoading = value;
			notifyPropertyChanged(BR.finishedLoading);
		}
	}

	private void setIsSaving(boolean value) {
		if (isSaving != value) {
			isSaving = value;
			notifyPropertyChanged(BR.finishedLoading);
		}
	}

	@Bindable
	public boolean isSavingError() {
		return isSavingError;
	}

	private void setIsSavingError(boolean value) {
		if (isSavingError != value) {
			isSavingError = value;
			notifyPropertyChanged(BR.savingError);
		}
	}

	@Bindable
	public boolean isHasChanged() {
		// Returns false until loadDetections has filled both lists.
		return detections != null && originalDetections != null && !detections.equals(originalDetections);
	}

	@Bindable
	public boolean isHasDetections() {
		return detections != null && !detections.isEmpty();
	}

	@Bindable
	public boolean isDetectionSelected() {
		return selectedDetectionIndex >= 0;
	}

	private void setSelectedDetectionIndex(int newSelectedDetectionIndex) {
		this.selectedDetectionIndex = newSelectedDetectionIndex;
		updateSelectedDetection();
		notifyPropertyChanged(BR.detectionSelected);
	}

	private Detection getSelectedDetection() {
		return detections.get(selectedDetectionIndex);
	}

	private void updatePaintedBox(Detection detection) {
		// Coordinates are fractions of the image, and stroke colors depend on the stain.
		bitmapPainter.setupBox(batch.method,
				detection.x, detection.y,
				detection.width, detection.height,
				context.getResources().getColor(detection.getStrokeColorRes(getStain())),
				context.getResources().getColor(detection.getDottedColorRes()), true);
	}

	private void clearPaintedBox() {
		bitmapPainter.clearBox();
	}

	private void updateSelectedDetection() {
		Detection selectedDetection = getSelectedDetection();
		updatePaintedBox(selectedDetection);
	}

	private void updateEditingDetection() {
		updatePaintedBox(editingDetection);
	}

	@Bindable
	public Mode getMode() {
		return mode;
	}

	@Bindable
	public boolean isEditing() {
		return mode == Mode.EDIT || mode == Mode.EDIT_ADDED;
	}

	@Bindable
	public boolean isAdding() {
		return mode == Mode.ADDING;
	}

	private void setMode(Mode mode) {
		if (this.mode != mode) {
			this.mode = mode;

			notifyPropertyChanged(BR.adding);
			notifyPropertyChanged(BR.editing);
			notifyPropertyChanged(BR.mode);
		}
	}

	public Stain getStain() {
		// The stain attribute can arrive as an Integer or a Double; for example, 2.0 is used as 2.
		// A missing value or any other type falls back to METHYLENE_VIOLET.
		if (batch.method_attributes == null || batch.method_attributes.get("stain") == null) {
			return Stain.METHYLENE_VIOLET;
		} else if (batch.method_attributes.get("stain") instanceof Integer) {
			return Stain.fromInteger((Integer) batch.method_attributes.get("stain"));
		} else if (batch.method_attributes.get("stain") instanceof Double) {
			return Stain.fromInteger(((Double) batch.method_attributes.get("stain")).intValue());
		} else {
			return Stain.METHYLENE_VIOLET;
		}
	}

	// Seek bar values are pixel values, detection values are fractions of the image size.
	// X - is height, Y - is width because we rotate bitmap

	@Bindable
	public int getSeekBarXMax() {
		return bitmapHeight;
	}

	@Bindable
	public int getSeekBarX() {
		if (editingDetection != null) {
			// The bar value is one minus the box's center y, so the bar runs from the opposite
			// edge. For example, y=0.3 and height=0.1 with a maximum of 1080 give (1-0.35)*1080 =
			// 702.
			return (int) ((1 - this.editingDetection.y - this.editingDetection.height / 2) * getSeekBarXMax());
		} else {
			return 0;
		}
	}

	public void setSeekBarX(int seekBarX) {
		// Skips the update when the bar reports the value the getter already derives, so the bound
		// view writing back the same value changes nothing.
		if (getSeekBarX() != seekBarX) {
			if (editingDetection != null) {
				// This is the inverse of the getter and keeps the center consistent. For example,
				// 702 of 1080 gives y = 1-0.65-0.05 = 0.3.
				editingDetection.y = 1 - (double) seekBarX / getSeekBarXMax() - this.editingDetection.height / 2;
				updateEditingDetection();
			}
			notifyPropertyChanged(BR.seekBarX);
		}
	}

	@Bindable
	public int getSeekBarYMax() {
		return bitmapWidth;
	}

	@Bindable
	public int getSeekBarY() {
		if (editingDetection != null) {
			// The center x scaled to the bitmap width. For example, x=0.4 and width=0.2 with a
			// maximum of 1920 give 960.
			return (int) ((editingDetection.x + editingDetection.width / 2) * getSeekBarYMax());
		} else {
			return 0;
		}
	}

	public void setSeekBarY(int seekBarY) {
		if (getSeekBarY() != seekBarY) {
			if (editingDetection != null) {
				editingDetection.x = (double) seekBarY / getSeekBarYMax() - this.editingDetection.width / 2;
				updateEditingDetection();
			}
			notifyPropertyChanged(BR.seekBarY);
		}
	}

	@Bindable
	public int getSeekBarWidth() {
		if (editingDetection != null) {
			// A full bar corresponds to 0.2 of the image. For example, a height of 0.1 with a
			// maximum of 1080 gives 540.
			return (int) (editingDetection.height / 0.2 * getSeekBarXMax());
		} else {
			return 0;
		}
	}

	public void setSeekBarWidth(int seekBarWidth) {
		if (getSeekBarWidth() != seekBarWidth) {
			if (editingDetection != null) {
				// y is moved by half the size change so the center stays fixed. For example, going
				// from 540 to 432 of 1080 adds 0.01 to y and sets height to 0.08, so y+height/2 is
				// unchanged.
				editingDetection.y += (getSeekBarWidth() - seekBarWidth) * 0.2 / 2 / getSeekBarXMax();
				editingDetection.height = seekBarWidth * 0.2 / getSeekBarXMax();
				updateEditingDetection();
			}
			notifyPropertyChanged(BR.seekBarWidth);
		}
	}

	@Bindable
	public int getSeekBarHeight() {
		if (editingDetection != null) {
			return (int) (editingDetection.width / 0.2 * getSeekBarYMax());
		} else {
			return 0;
		}
	}

	public void setSeekBarHeight(int seekBarHeight) {
		if (getSeekBarHeight() != seekBarHeight) {
			if (editingDetection != null) {
				// x is moved by half the size change, mirroring setSeekBarWidth, so the box's
				// center x stays fixed.
				editingDetection.x -= (seekBarHeight - getSeekBarHeight()) * 0.2 / 2 / getSeekBarYMax();
				editingDetection.width = seekBarHeight * 0.2 / getSeekBarYMax();
				updateEditingDetection();
			}
			notifyPropertyChanged(BR.seekBarHeight);
		}
	}


	@Bindable
	public String getDetectionClass() {
		// Needs context, so this is valid only after updateContext.
		return editingDetection != null ? context.getResources().getString(editingDetection.getLabelRes()) : null;
	}



	public void close(View view) {
		close();
	}

	private void close() {
		// Closes at once after a save, when nothing changed and no edit is open, or on a second
		// tap within 3000 ms; otherwise it shows a warning. backPressedAt is updated on both
		// paths.
		if (justSaved || (!isHasChanged() && !isEditing()) || backPressedAt + 3000 > System.currentTimeMillis()) {
			context.removeCurrentFragment();
		} else {
			Toast.makeText(context, context.getString(R.string.tap_again_abort_detections), Toast.LENGTH_SHORT).show();
		}
		backPressedAt = System.currentTimeMillis();
	}

	public void selectNextDetection(View view) {
		if (!isHasDetections()) {
			return;
		}
		// The index wraps around, and from -1 it goes to 0. For example, with 3 detections, index
		// 2 moves to 0.
		setSelectedDetectionIndex((selectedDetectionIndex + 1) % detections.size());
	}

	public void selectPreviousDetection(View view) {
		if (!isHasDetections()) {
			return;
		}
		// Moving back from no selection or from the first entry wraps to the last entry.
		if (selectedDetectionIndex <= 0) {
			setSelectedDetectionIndex(detections.size() - 1);
		} else {
			setSelectedDetectionIndex(selectedDetectionIndex - 1);
		}
	}

	@Bindable
	public boolean isCanChangeClass() {
		return !ComputeMethod.isBrett(batch.method);
	}

	public void changeClass(View view) {
		Context context = view.getContext();
		Resources resources = context.getResources();
		// Needs editingDetection to be set. The dialog preselects the current class, or index 0 if
		// that class is not in the allowed list.
		Detection.Class[] values = Detection.Class.getAllowedClasses(batch.method).toArray(new Detection.Class[0]);
		CharSequence[] list = new CharSequence[values.length];
		// A mutable holder that the dialog lambdas can update, since captured locals must be
		// effectively final.
		final AtomicInteger selectedValue = new AtomicInteger(0);
		for (int i = 0; i < values.length; i++) {
			if (editingDetection.clazz == values[i]) {
				selectedValue.set(i);
			}
			list[i] = resources.getString(Detection.getLabelRes(values[i], batch.method));
		}

		new AlertDialog.Builder(context)
				.setSingleChoiceItems(list, selectedValue.get(),
						(d, i) -> selectedValue.set(i))
				.setPositiveButton(R.string.ok, (d, i) -> {
					editingDetection.clazz = values[selectedValue.get()];
					notifyPropertyChanged(BR.detectionClass);
					updateEditingDetection();
				})
				.show();
	}

	public void startEdit(View view) {
		// The mode is set before loadImage runs, so the overlay leaves out the selected detection
		// while the painted box shows the copy. Because the copy is edited, discarding leaves
		// detections unchanged.
		setMode(Mode.EDIT);
		editingDetection = getSelectedDetection().copy();

		notifyPropertyChanged(BR.seekBarX);
		notifyPropertyChanged(BR.seekBarY);
		notifyPropertyChanged(BR.seekBarWidth);
		notifyPropertyChanged(BR.seekBarHeight);
		notifyPropertyChanged(BR.detectionClass);

		loadImage();
	}

	public void startAdding(View view) {
		setMode(Mode.ADDING);
	}

	public void onImageTouchUp(double x, double y) {
		if (mode == Mode.SELECT) {
			// The touch point is mapped back through the 90-degree rotation: view (x,y) becomes
			// detection (y, 1-x). For example, (0.2,0.6) becomes (0.6,0.8).
			selectByTouch(y, 1 - x);
		} else if (mode == Mode.ADDING) {
			startEditAdded(y, 1 - x);
		}
	}

	private void selectByTouch(double x, double y) {
		// Picks the box whose center is nearest and within the threshold. On a tie the first index
		// wins, because the comparison is strict. If no box qualifies, the selection is left
		// unchanged.
		int foundIndex = -1;
		double minFoundDistance = Double.MAX_VALUE;
		for (int i = 0; i < detections.size(); i++) {
			double distance = calculateDistance(detections.get(i), x, y);
			if (distance < SELECT_BY_TOUCH_DISTANCE_THRESHOLD && distance < minFoundDistance) {
				foundIndex = i;
				minFoundDistance = distance;
			}
		}
		if (foundIndex >= 0) {
			setSelectedDetectionIndex(foundIndex);
		}
	}

	private double calculateDistance(Detection detection, double x, double y) {
		double cx = detection.x + detection.width/2;
		double cy = detection.y + detection.height/2;
		return (float) Math.sqrt(Math.pow(cx - x, 2) + Math.pow(cy - y, 2));
	}

	private void startEditAdded(double x, double y) {
		// Creates a box centered on the touch, with a class chosen by the compute method. The
		// overlay is redrawn first and the new box is painted after it.
		setMode(Mode.EDIT_ADDED);
		if (ComputeMethod.isBrett(batch.method)) {
			editingDetection = Detection.newDetectionByCenterClassMethod(Detection.Class.Brettanomyces, batch.method, x, y);
		} else if (ComputeMethod.isConcOnly(batch.method)) {
			editingDetection = Detection.newDetectionByCenterClassMethod(Detection.Class.Transparent, batch.method, x, y);
		} else {
			editingDetection = Detection.newDetectionByCenter(x, y);
		}

		notifyPropertyChanged(BR.seekBarX);
		notifyPropertyChanged(BR.seekBarY);
		notifyPropertyChanged(BR.seekBarWidth);
		notifyPropertyChanged(BR.seekBarHeight);
		notifyPropertyChanged(BR.detectionClass);

		loadImage();
		updateEditingDetection();
	}

	private void finishEditing() {
		// SELECT is set before loadImage so the overlay includes every detection again. The
		// painted box then shows the current selection or is cleared.
		setMode(Mode.SELECT);

		if (selectedDetectionIndex >= 0) {
			updateSelectedDetection();
		} else {
			clearPaintedBox();
		}

		editingDetection = null;

		loadImage();
		notifyPropertyChanged(BR.hasChanged);
	}

	public void saveEditedDetection(View view) {
		// In EDIT the selected entry is replaced. In EDIT_ADDED the new box is appended and
		// selected. Any other mode only finishes editing.
		switch (mode) {
			case EDIT:
				detections.set(selectedDetectionIndex, editingDetection);
				break;

			case EDIT_ADDED:
				detections.add(editingDetection);
				selectedDetectionIndex = detections.size() - 1;
				notifyPropertyChanged(BR.hasDetections);
				notifyPropertyChanged(BR.detectionSelected);
				break;

			default:
				break;
		}

		finishEditing();
	}

	public void discardEditedDetection(View view) {
		finishEditing();
	}

	public void removeEditedDetection(View view) {
		if (mode == Mode.EDIT) {
			// After removal the index is clamped to the last entry. Emptying the list sets it to
			// -1, which means no selection.
			detections.remove(selectedDetectionIndex);
			if (selectedDetectionIndex >= detections.size()) {
				selectedDetectionIndex = detections.size() - 1;
				notifyPropertyChanged(BR.hasDetections);
				notifyPropertyChanged(BR.detectionSelected);
			}
		}

		finishEditing();
	}

	public void saveAndClose(View view) {
		new AlertDialog.Builder(context)
				.setTitle(R.string.editDetectionsSavePopupTitle)
				.setMessage(R.string.editDetectionsSavePopupMessage)
				.setPositiveButton(R.string.ok, (dialog, which) -> saveDetections())
				.setNegativeButton(R.string.cancel, null)
				.show();
	}

	private void saveDetections() {
		// Clears the batch's local_state and saves it, then posts a copy of detections so later
		// edits cannot change the queued payload.
		batch.local_state = null;
		batch.save();

		BusHelper.postOnMainThread(new UpdateTaskDetectionsBackendTask(batchId, taskId, detectionsDeepCopy(detections)));
		setIsSaving(true);
		setIsSavingError(false);
	}

	public void onSavingDetectionsCompleted(long taskId) {
		// Ignores completions for other tasks. Setting justSaved lets close leave without asking
		// for confirmation.
		if (this.taskId == taskId) {
			setIsSaving(false);
			justSaved = true;
			close();
		}
	}

	public void onSavingDetectionsError() {
		// Clears the saving flag and keeps detections as they are, so the user can try saving
		// again.
		setIsSaving(false);
		setIsSavingError(true);
		new AlertDialog.Builder(context)
				.setTitle(R.string.editDetectionsSaveErrorTitle)
				.setMessage(R.string.editDetectionsSaveErrorMessage)
				.setPositiveButton(R.string.ok, null)
				.show();
	}
}
