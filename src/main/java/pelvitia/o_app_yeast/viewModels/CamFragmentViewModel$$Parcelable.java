/*
 * Wraps a CamFragmentViewModel so it can be stored in an Android Parcel and rebuilt from one.
 * writeToParcel and CREATOR each start a fresh Parceler IdentityCollection and hand off to the
 * static write and read methods. Other wrappers can call those methods with a shared collection.
 * The collection makes an instance that appears twice in one parcel be written once and restored
 * as the same object. Only batchId is stored, and read passes it back through the model's
 * constructor.
 */
package pelvitia.o_app_yeast.viewModels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CamFragmentViewModel$$Parcelable implements
    Parcelable, ParcelWrapper<CamFragmentViewModel>
{

  private CamFragmentViewModel camFragmentViewModel;

  public CamFragmentViewModel$$Parcelable(CamFragmentViewModel model) {
    camFragmentViewModel = model;
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    write(camFragmentViewModel, parcel, flags, new IdentityCollection());
  }

  public static void write(CamFragmentViewModel model, Parcel parcel, int flags, IdentityCollection identity) {
    // getKey returns -1 for a model not yet written with this collection. Any other value is the
    // id it got on first write, so a repeat writes only that int.
    int id = identity.getKey(model);
    if (id != -1) {
      // already exists
      parcel.writeInt(id);
    } else {
      // write new object to identity collection
      parcel.writeInt(identity.put(model));
      // batchId is the only field stored, so a first occurrence is an int id followed by this
      // long.
      parcel.writeLong(model.batchId);
    }
  }

  public CamFragmentViewModel getParcel() {
    return camFragmentViewModel;
  }

  public static CamFragmentViewModel read(Parcel parcel, IdentityCollection identity) {
    CamFragmentViewModel model;
    int id = parcel.readInt();
    // A known id is either a finished model from earlier in this parcel or a reserved slot still
    // being built; the second case is the instance loop reported below.
    if (identity.containsKey(id)) {
      if (identity.isReserved(id)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((CamFragmentViewModel) identity.get(id));
    } else {
      // reserve space for the high level object
      final int reservedId = identity.reserve();
      long batchId = parcel.readLong();
      // build high level object
      model = new CamFragmentViewModel(batchId);
      identity.put(reservedId, model);
      // Both the reserved slot and the parcel's id now point to this model, so later occurrences
      // of id in the same parcel return this instance.
      identity.put(id, model);
      return model;
    }
  }

  public static final Parcelable.Creator<CamFragmentViewModel$$Parcelable> CREATOR = new Parcelable.Creator<CamFragmentViewModel$$Parcelable>() {
    public CamFragmentViewModel$$Parcelable createFromParcel(Parcel parcel) {
      // A top-level unparcel starts with an empty collection, as writeToParcel does, so ids from
      // different parcels never mix.
      return new CamFragmentViewModel$$Parcelable(read(parcel, new IdentityCollection()));
    }
    
    public CamFragmentViewModel$$Parcelable[] newArray(int size) {
      return new CamFragmentViewModel$$Parcelable[size];
    }
    
  }
  ;
}
