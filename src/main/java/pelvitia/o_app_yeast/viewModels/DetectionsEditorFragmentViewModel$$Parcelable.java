/*
 * Saves a DetectionsEditorFragmentViewModel into an Android Parcel and rebuilds it from one, using
 * the Parceler runtime. writeToParcel and CREATOR each start a fresh IdentityCollection and pass
 * it to the static write and read methods. Those two methods must handle the same fields in the
 * same order and with the same types. Nested Detection and BitmapPainter values go through their
 * own wrappers with the same identity map, so an object reached twice is written once and
 * afterwards referenced only by its integer key. Each list is written as its size followed by its
 * elements, with -1 meaning null.
 */
package pelvitia.o_app_yeast.viewModels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import pelvitia.o_app_yeast.network.models.handler.Detection;
import pelvitia.o_app_yeast.network.models.handler.Detection$$Parcelable;
import pelvitia.o_app_yeast.ui.bitmap.BitmapPainter;
import pelvitia.o_app_yeast.ui.bitmap.BitmapPainter$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DetectionsEditorFragmentViewModel$$Parcelable
    implements Parcelable, ParcelWrapper<DetectionsEditorFragmentViewModel>
{

  /**
   * The wrapped instance; getParcel returns it unchanged.
   */
  private DetectionsEditorFragmentViewModel viewModel;
  /**
   * Android calls this to rebuild the wrapper. Each rebuild starts a new IdentityCollection, so
   * identity keys from another parcel cannot resolve here.
   */
  public static final Parcelable.Creator<DetectionsEditorFragmentViewModel$$Parcelable> CREATOR = new Parcelable.Creator<DetectionsEditorFragmentViewModel$$Parcelable>() {

    public DetectionsEditorFragmentViewModel$$Parcelable createFromParcel(Parcel parcel) {
      return new DetectionsEditorFragmentViewModel$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public DetectionsEditorFragmentViewModel$$Parcelable[] newArray(int size) {
      return new DetectionsEditorFragmentViewModel$$Parcelable[size] ;
    }

  }
  ;

  public DetectionsEditorFragmentViewModel$$Parcelable(DetectionsEditorFragmentViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    write(viewModel, parcel, flags, new IdentityCollection());
  }

  /**
   * If getKey finds the object it returns its key, and only that key is written. Otherwise getKey
   * returns -1, the object is registered, and its new key is written before its fields.
   */
  public static void write(DetectionsEditorFragmentViewModel viewModel, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(viewModel);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      int newIdentity = identityMap.put(viewModel);
      parcel.writeInt(newIdentity);
      // The two ids come first because read needs them to call the constructor before it restores
      // any other field.
      parcel.writeLong(viewModel.batchId);
      parcel.writeLong(viewModel.taskId);
      parcel.writeInt(viewModel.selectedDetectionIndex);
      parcel.writeString(viewModel.imagePath);
      parcel.writeInt(viewModel.justSaved ? 1 : 0);
      // A null list is written as -1 so that read can tell null apart from an empty list, which is
      // written as 0.
      if (viewModel.originalDetections == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(viewModel.originalDetections.size());
        for (Detection detection : viewModel.originalDetections) {
          Detection$$Parcelable.write(detection, parcel, flags, identityMap);
        }
      }
      BitmapPainter$$Parcelable.write(viewModel.bitmapPainter, parcel, flags, identityMap);
      Detection$$Parcelable.write(viewModel.editingDetection, parcel, flags, identityMap);
      // The mode is stored by constant name, with a null string standing for a null mode, so
      // renaming a constant makes older parcels unreadable.
      DetectionsEditorFragmentViewModel.Mode mode = viewModel.mode;
      parcel.writeString(mode == null ? null : mode.name());
      parcel.writeInt(viewModel.bitmapWidth);
      parcel.writeInt(viewModel.finishedLoading ? 1 : 0);
      parcel.writeInt(viewModel.bitmapHeight);
      parcel.writeLong(viewModel.backPressedAt);
      parcel.writeInt(viewModel.isSavingError ? 1 : 0);
      parcel.writeInt(viewModel.isSaving ? 1 : 0);
      if (viewModel.detections == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(viewModel.detections.size());
        for (Detection detection : viewModel.detections) {
          Detection$$Parcelable.write(detection, parcel, flags, identityMap);
        }
      }
    }
  }

  public int describeContents() {
    return 0;
  }

  public DetectionsEditorFragmentViewModel getParcel() {
    return viewModel;
  }

  /**
   * The first int is the identity key. A key that is already known returns the existing instance.
   * A key that is known but only reserved means the object is still being built, which is a
   * construction loop, so reading throws.
   */
  public static DetectionsEditorFragmentViewModel read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (DetectionsEditorFragmentViewModel) identityMap.get(identity);
    }
    // The key is reserved before the constructor arguments are read, so that a reference back to
    // this object while they are read is caught as a loop.
    int reservedKey = identityMap.reserve();
    long batchId = parcel.readLong();
    long taskId = parcel.readLong();
    DetectionsEditorFragmentViewModel viewModel = new DetectionsEditorFragmentViewModel(batchId, taskId);
    // The new instance is stored under the reserved key right after construction, so nested reads
    // that point back at it get this same object.
    identityMap.put(reservedKey, viewModel);
    viewModel.selectedDetectionIndex = parcel.readInt();
    viewModel.imagePath = parcel.readString();
    viewModel.justSaved = parcel.readInt() == 1;
    int originalSize = parcel.readInt();
    java.util.List<Detection> originalDetections;
    if (originalSize < 0) {
      originalDetections = null;
    } else {
      originalDetections = new ArrayList<Detection>(originalSize);
      for (int i = 0; i < originalSize; i++) {
        Detection detection = Detection$$Parcelable.read(parcel, identityMap);
        originalDetections.add(detection);
      }
    }
    viewModel.originalDetections = originalDetections;
    BitmapPainter bitmapPainter = BitmapPainter$$Parcelable.read(parcel, identityMap);
    viewModel.bitmapPainter = bitmapPainter;
    Detection editingDetection = Detection$$Parcelable.read(parcel, identityMap);
    viewModel.editingDetection = editingDetection;
    String modeName = parcel.readString();
    // Enum.valueOf throws IllegalArgumentException when the stored name is not a constant of Mode.
    DetectionsEditorFragmentViewModel.Mode mode = modeName == null ? null : Enum.valueOf(DetectionsEditorFragmentViewModel.Mode.class, modeName);
    viewModel.mode = mode;
    viewModel.bitmapWidth = parcel.readInt();
    viewModel.finishedLoading = parcel.readInt() == 1;
    viewModel.bitmapHeight = parcel.readInt();
    viewModel.backPressedAt = parcel.readLong();
    viewModel.isSavingError = parcel.readInt() == 1;
    viewModel.isSaving = parcel.readInt() == 1;
    int size = parcel.readInt();
    java.util.List<Detection> detections;
    if (size < 0) {
      detections = null;
    } else {
      detections = new ArrayList<Detection>(size);
      for (int i = 0; i < size; i++) {
        Detection detection = Detection$$Parcelable.read(parcel, identityMap);
        detections.add(detection);
      }
    }
    viewModel.detections = detections;
    // The instance is also registered under the key the writer used, which is the key that later
    // references in the same parcel carry.
    identityMap.put(identity, viewModel);
    return viewModel;
  }

}
