/*
 * Flattens a DilutionInPartsViewModel into an Android Parcel and rebuilds it, so its four
 * dilution-part texts survive being passed in a Bundle or Intent. writeToParcel and the CREATOR
 * each start a fresh IdentityCollection and hand off to the static write and read methods. Both
 * methods use one layout: an int identity key, followed by the four strings only the first time an
 * instance is seen. read must consume the values in exactly the order write produced them.
 */
package pelvitia.o_app_yeast.viewModels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DilutionInPartsViewModel$$Parcelable
    implements Parcelable, ParcelWrapper<DilutionInPartsViewModel>
{

  private DilutionInPartsViewModel viewModel;

  public final static Parcelable.Creator<pelvitia.o_app_yeast.viewModels.DilutionInPartsViewModel$$Parcelable> CREATOR = new Creator<DilutionInPartsViewModel$$Parcelable>() {


    @Override
    public DilutionInPartsViewModel$$Parcelable[] newArray(int size) {
      return new DilutionInPartsViewModel$$Parcelable[size] ;
    }

    @Override
    public DilutionInPartsViewModel$$Parcelable createFromParcel(Parcel parcel) {
      return new DilutionInPartsViewModel$$Parcelable(read(parcel, new IdentityCollection()));
    }

  }
  ;

  public DilutionInPartsViewModel$$Parcelable(DilutionInPartsViewModel model) {
    viewModel = model;
  }

  @Override
  public int describeContents() {
    return  0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(viewModel, parcel, flags, new IdentityCollection());
  }

  public static void write(DilutionInPartsViewModel model, Parcel parcel, int flags, IdentityCollection identityMap) {
    // A key of -1 means this instance has not been written yet in the current pass. An instance
    // already written is written again as its key alone, so the same object's strings appear once
    // per parcel.
    int identity = identityMap.getKey(model);
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      identity = identityMap .put(model);
      parcel .writeInt(identity);
      parcel .writeString(model .partsSampleText);
      parcel .writeString(model .partsWaterText);
      parcel .writeString(model .partsDilSampleText);
      parcel .writeString(model .partsColorText);
    }
  }

  @Override
  public DilutionInPartsViewModel getParcel() {
    return viewModel;
  }

  public static DilutionInPartsViewModel read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel .readInt();
    if (identityMap .containsKey(identity)) {
      if (identityMap .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((DilutionInPartsViewModel) identityMap .get(identity));
    } else {
      // Reserving a key before the strings are read marks this instance as under construction. If
      // its identity turned up again while still reserved, the branch above would throw instead of
      // recursing forever.
      int reservedKey = identityMap .reserve();
      DilutionInPartsViewModel dilutionInPartsViewModel = new DilutionInPartsViewModel();
      identityMap.put(reservedKey, dilutionInPartsViewModel);
      dilutionInPartsViewModel .partsSampleText = parcel .readString();
      dilutionInPartsViewModel .partsWaterText = parcel .readString();
      dilutionInPartsViewModel .partsDilSampleText = parcel .readString();
      dilutionInPartsViewModel .partsColorText = parcel .readString();
      identityMap.put(identity, dilutionInPartsViewModel);
      return dilutionInPartsViewModel;
    }
  }

}
