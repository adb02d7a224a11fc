/*
 * Saves and restores an ImagePopUpCounterFragmentViewModel through an Android Parcel. write puts
 * an identity int first and then eight fields in a fixed order, and read must consume them in
 * exactly that order. One IdentityCollection is shared across a whole write or read pass. An
 * instance already handled in that pass is written as its identity alone and resolved back to the
 * same object. Views and the activity are never written, so after read they stay null until they
 * are bound and set again.
 */
package pelvitia.o_app_yeast.viewModels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ImagePopUpCounterFragmentViewModel$$Parcelable
    implements Parcelable, ParcelWrapper<pelvitia.o_app_yeast.viewModels.ImagePopUpCounterFragmentViewModel>
{

  /**
   * The wrapped model: the instance passed in for writing, or the one rebuilt by read in
   * createFromParcel; getParcel returns it.
   */
  private pelvitia.o_app_yeast.viewModels.ImagePopUpCounterFragmentViewModel viewModel;

  public ImagePopUpCounterFragmentViewModel$$Parcelable(pelvitia.o_app_yeast.viewModels.ImagePopUpCounterFragmentViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
      // Each top-level write starts a fresh IdentityCollection, so identities are numbered per
      // parcel.
      write(viewModel, parcel, flags, new IdentityCollection());
  }

  public static void write(pelvitia.o_app_yeast.viewModels.ImagePopUpCounterFragmentViewModel model, Parcel parcel, int flags, IdentityCollection identityMap) {
      // -1 means this model has not been written yet in the current pass.
      int identity = identityMap.getKey(model);
      if (identity != -1) {
          // Already written in this pass: only the back-reference goes out, with no fields.
          parcel.writeInt(identity);
      } else {
          // put assigns the next identity, which is written as a header ahead of the fields.
          parcel.writeInt(identityMap.put(model));
              // Field order must match read: alive, finishedLoading, imagePath, dead, batchId,
              // btnVisible, taskId, misc. Booleans are stored as the ints 1 and 0.
              parcel.writeInt(model.alive);
              parcel.writeInt(model.finishedLoading ? 1 : 0);
              parcel.writeString(model.imagePath);
              parcel.writeInt(model.dead);
              parcel.writeLong(model.batchId);
              parcel.writeInt(model.btnVisible ? 1 : 0);
              parcel.writeLong(model.taskId);
              parcel.writeInt(model.misc);
          }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public pelvitia.o_app_yeast.viewModels.ImagePopUpCounterFragmentViewModel getParcel() {
    return viewModel;
  }

  public static final Parcelable.Creator<ImagePopUpCounterFragmentViewModel$$Parcelable> CREATOR
      = new Parcelable.Creator<ImagePopUpCounterFragmentViewModel$$Parcelable>() {
        @Override
        public ImagePopUpCounterFragmentViewModel$$Parcelable createFromParcel(Parcel parcel) {
          return new ImagePopUpCounterFragmentViewModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ImagePopUpCounterFragmentViewModel$$Parcelable[] newArray(int size) {
          return new ImagePopUpCounterFragmentViewModel$$Parcelable[size];
        }
      };

  /**
   * An identity already in the map returns the existing object. If that identity is only reserved,
   * its object is still being built, so the reference forms a loop and read throws.
   */
  public static pelvitia.o_app_yeast.viewModels.ImagePopUpCounterFragmentViewModel read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
          throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (pelvitia.o_app_yeast.viewModels.ImagePopUpCounterFragmentViewModel) identityMap.get(identity);
    } else {
        // Reserving a key before the object exists lets a nested reference to it during building
        // be caught as a loop.
        int key = identityMap.reserve();
            // The no-argument constructor is used, and every field is then assigned directly from
            // the parcel.
            pelvitia.o_app_yeast.viewModels.ImagePopUpCounterFragmentViewModel model = new ImagePopUpCounterFragmentViewModel();
        identityMap.put(key, model);
            model.alive = parcel.readInt();
            // Only exactly 1 reads as true; any other int gives false.
            model.finishedLoading = parcel.readInt()==1;
            model.imagePath = parcel.readString();
            model.dead = parcel.readInt();
            model.batchId = parcel.readLong();
            model.btnVisible = parcel.readInt()==1;
            model.taskId = parcel.readLong();
            model.misc = parcel.readInt();
            // The model is stored again under the identity read from the parcel, so later
            // back-references with that number resolve to this object.
            identityMap.put(identity, model);
          return model;
      }
  }

}
