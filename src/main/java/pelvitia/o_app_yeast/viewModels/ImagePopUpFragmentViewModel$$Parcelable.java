/*
 * Saves and restores an ImagePopUpFragmentViewModel through an Android Parcel, using the same
 * identity scheme as the counter model. Because batchId, mode and calibrationPath are final, read
 * first collects the constructor arguments from the parcel, then builds the model through its
 * five-argument constructor, and only then sets finishedLoading. The write and read order is
 * batchId, imagePath, btnVisible, mode, calibrationPath, finishedLoading. The views, the activity
 * and the calibration task are never written.
 */
package pelvitia.o_app_yeast.viewModels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ImagePopUpFragmentViewModel$$Parcelable
    implements Parcelable, ParcelWrapper<pelvitia.o_app_yeast.viewModels.ImagePopUpFragmentViewModel>
{

  private pelvitia.o_app_yeast.viewModels.ImagePopUpFragmentViewModel viewModel;

  public ImagePopUpFragmentViewModel$$Parcelable(pelvitia.o_app_yeast.viewModels.ImagePopUpFragmentViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
      // A fresh IdentityCollection numbers identities for this parcel only.
      write(viewModel, parcel, flags, new IdentityCollection());
  }

  public static void write(pelvitia.o_app_yeast.viewModels.ImagePopUpFragmentViewModel model, Parcel parcel, int flags, IdentityCollection identityMap) {
      // -1 marks a model not yet written in this pass; a known model is written as its identity
      // alone.
      int identity = identityMap.getKey(model);
      if (identity != -1) {
          parcel.writeInt(identity);
      } else {
          parcel.writeInt(identityMap.put(model));
              // The five constructor arguments come first so read can build the object before
              // assigning any field.
              parcel.writeLong(model.batchId);
              parcel.writeString(model.imagePath);
              parcel.writeInt(model.btnVisible ? 1 : 0);
              parcel.writeInt(model.mode);
              parcel.writeString(model.calibrationPath);
              // finishedLoading is written last because read sets it only after construction.
              parcel.writeInt(model.finishedLoading ? 1 : 0);
          }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public pelvitia.o_app_yeast.viewModels.ImagePopUpFragmentViewModel getParcel() {
    return viewModel;
  }

  public static final Parcelable.Creator<ImagePopUpFragmentViewModel$$Parcelable> CREATOR
      = new Parcelable.Creator<ImagePopUpFragmentViewModel$$Parcelable>() {
        @Override
        public ImagePopUpFragmentViewModel$$Parcelable createFromParcel(Parcel parcel) {
          return new ImagePopUpFragmentViewModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ImagePopUpFragmentViewModel$$Parcelable[] newArray(int size) {
          return new ImagePopUpFragmentViewModel$$Parcelable[size];
        }
      };

  /**
   * A known identity returns the existing object. A reserved identity still being built signals a
   * loop and throws.
   */
  public static pelvitia.o_app_yeast.viewModels.ImagePopUpFragmentViewModel read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
          throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (pelvitia.o_app_yeast.viewModels.ImagePopUpFragmentViewModel) identityMap.get(identity);
    } else {
        // Reserved before construction so any nested reference during building is caught as a
        // loop.
        int key = identityMap.reserve();
            long batchId = parcel.readLong();
            String imagePath = parcel.readString();
            boolean btnVisible = parcel.readInt()==1;
            int mode = parcel.readInt();
            String calibrationPath = parcel.readString();
            // The arguments go to the constructor in parameter order, which matches the order they
            // were written.
            pelvitia.o_app_yeast.viewModels.ImagePopUpFragmentViewModel model = new ImagePopUpFragmentViewModel(batchId, imagePath, btnVisible, mode, calibrationPath);
        identityMap.put(key, model);
            // Only the int 1 restores finishedLoading as true.
            model.finishedLoading = parcel.readInt()==1;
            // Registered under the parcel's identity so later back-references resolve to this
            // object.
            identityMap.put(identity, model);
          return model;
      }
  }

}
