/*
 * Wraps a CalcVolumesData so Android can pass it through a Parcel. The parcel holds an identity
 * key, then the Input and then the Result, each written by the matching wrapper's static write and
 * read back in the same order by its static read. One IdentityCollection is shared by all nested
 * calls of a single write or read. An object met twice in that pass is written once and afterwards
 * referred to only by its key.
 */
package pelvitia.o_app_yeast.utils;

import android.os.Parcel;
import android.os.Parcelable;

import pelvitia.o_app_yeast.utils.BeerMath.CalcVolumesData;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BeerMath$CalcVolumesData$$Parcelable
    implements Parcelable, ParcelWrapper<CalcVolumesData>
{

  private CalcVolumesData calcVolumesData;

  public BeerMath$CalcVolumesData$$Parcelable(CalcVolumesData calcVolumesData$$2) {
    calcVolumesData = calcVolumesData$$2;
  }

  @Override
  public CalcVolumesData getParcel() {
    return calcVolumesData;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // Starts a fresh identity map for each top-level write, so keys only have meaning inside this
    // one parcel.
    write(calcVolumesData, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(CalcVolumesData calcVolumesData$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // getKey gives -1 for an object not yet written in this pass; any other value means its data
    // already sits earlier in the parcel.
    int identity$$0 = identityMap$$0 .getKey(calcVolumesData$$1);
    if (identity$$0 != -1) {
      // Write out the code for the key for an already-serialized object, and stop.
      parcel$$1 .writeInt(identity$$0);
      return;
    }
    // Write out the code for the key for this just-encountered object, and continue.
    parcel$$1 .writeInt(identityMap$$0 .put(calcVolumesData$$1));
    // Order matters here: read takes the Input before the Result, so swapping these two calls
    // would misread every parcel.
    BeerMath$CalcVolumesData$Input$$Parcelable.write(calcVolumesData$$1 .input, parcel$$1, flags$$0, identityMap$$0);
    BeerMath$CalcVolumesData$Result$$Parcelable.write(calcVolumesData$$1 .result, parcel$$1, flags$$0, identityMap$$0);
  }

  public static CalcVolumesData read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2 .readInt();
    if (identityMap$$1 .containsKey(identity$$1)) {
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (CalcVolumesData)identityMap$$1 .get(identity$$1);
    }
    // A key is reserved before the children are read. A child that points back to this object
    // while it is still unbuilt then finds a reserved key and hits the exception above, instead of
    // receiving a half-built instance.
    int key$$1 = identityMap$$1 .reserve();
    CalcVolumesData.Input input$$0 = BeerMath$CalcVolumesData$Input$$Parcelable.read(parcel$$2, identityMap$$1);
    CalcVolumesData.Result result$$0 = BeerMath$CalcVolumesData$Result$$Parcelable.read(parcel$$2, identityMap$$1);
    CalcVolumesData calcVolumesData$$0 = (new CalcVolumesData(input$$0, result$$0));
    // Filling the reserved slot and mapping the stream's key lets later back-references to that
    // key return this same instance.
    identityMap$$1 .put(key$$1, calcVolumesData$$0);
    identityMap$$1 .put(identity$$1, calcVolumesData$$0);
    return calcVolumesData$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<BeerMath$CalcVolumesData$$Parcelable> CREATOR = new Parcelable.Creator<BeerMath$CalcVolumesData$$Parcelable>() {

    @Override
    public BeerMath$CalcVolumesData$$Parcelable[] newArray(int size) {
      return new BeerMath$CalcVolumesData$$Parcelable[size];
    }

    @Override
    public BeerMath$CalcVolumesData$$Parcelable createFromParcel(Parcel parcel$$3) {
      // Each incoming parcel gets its own identity map, matching the fresh map used by
      // writeToParcel.
      return new BeerMath$CalcVolumesData$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }
  };
}
