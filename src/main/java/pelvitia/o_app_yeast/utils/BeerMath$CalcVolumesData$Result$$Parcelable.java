/*
 * Writes a CalcVolumesData.Result into a Parcel and reads it back: an identity key, then
 * yeastVolume, the yeast unit's name, targetVolume and the wort unit's name. read takes them back
 * in exactly that order and rebuilds the object with its four-argument constructor. As in the
 * sibling wrappers, one IdentityCollection runs through a single pass, so a repeated reference is
 * written once and then only as a key.
 */
package pelvitia.o_app_yeast.utils;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BeerMath$CalcVolumesData$Result$$Parcelable
    implements Parcelable, ParcelWrapper<BeerMath.CalcVolumesData.Result>
{

  private BeerMath.CalcVolumesData.Result result;

  public BeerMath$CalcVolumesData$Result$$Parcelable(BeerMath.CalcVolumesData.Result result$$2) {
    result = result$$2;
  }

  @Override
  public BeerMath.CalcVolumesData.Result getParcel() {
    return result;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // Each top-level write uses a new identity map, so keys from one parcel never carry over to
    // another.
    write(result, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(BeerMath.CalcVolumesData.Result result$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // -1 means this Result is new in the current pass; a known key is written alone and the fields
    // are skipped.
    int identity$$0 = identityMap$$0 .getKey(result$$1);
    if (identity$$0 != -1) {
      // Write out the code for the key for an already-serialized object, and stop.
      parcel$$1 .writeInt(identity$$0);
      return;
    }
    // Write out the code for the key for this just-encountered object, and continue.
    parcel$$1 .writeInt(identityMap$$0 .put(result$$1));
    parcel$$1 .writeDouble(result$$1 .yeastVolume);
    // Units are written as constant names, and a null unit as a null string, so the reader can
    // tell the two apart.
    parcel$$1 .writeString((((result$$1 .yeastVolumeUnit) == null) ? null : (result$$1 .yeastVolumeUnit).name()));
    parcel$$1 .writeDouble(result$$1 .targetVolume);
    parcel$$1 .writeString((((result$$1 .targetVolumeUnit) == null) ? null : (result$$1 .targetVolumeUnit).name()));
  }

  public static BeerMath.CalcVolumesData.Result read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2 .readInt();
    if (identityMap$$1 .containsKey(identity$$1)) {
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (BeerMath.CalcVolumesData.Result)identityMap$$1 .get(identity$$1);
    }
    // Reserving the key first makes a loop back to this Result show up as a reserved key rather
    // than as a partly read object.
    int key$$1 = identityMap$$1 .reserve();
    double yeastVolume$$0 = parcel$$2 .readDouble();
    String yeastVolumeUnitName$$0 = parcel$$2 .readString();
    // Enum.valueOf resolves the name; a null string gives a null unit, and an unknown name throws
    // IllegalArgumentException.
    BeerMath.VolumeYeastUnit yeastVolumeUnit$$0 = ((BeerMath.VolumeYeastUnit)(yeastVolumeUnitName$$0 == null ? null : Enum.valueOf(BeerMath.VolumeYeastUnit.class, yeastVolumeUnitName$$0)));
    // Doubles and strings alternate, so targetVolume must be read after the yeast unit's name,
    // exactly as it was written.
    double targetVolume$$0 = parcel$$2 .readDouble();
    String targetVolumeUnitName$$0 = parcel$$2 .readString();
    BeerMath.VolumeWortUnit targetVolumeUnit$$0 = ((BeerMath.VolumeWortUnit)(targetVolumeUnitName$$0 == null ? null : Enum.valueOf(BeerMath.VolumeWortUnit.class, targetVolumeUnitName$$0)));
    BeerMath.CalcVolumesData.Result result$$0 = (new BeerMath.CalcVolumesData.Result(yeastVolume$$0, yeastVolumeUnit$$0, targetVolume$$0, targetVolumeUnit$$0));
    identityMap$$1 .put(key$$1, result$$0);
    // Mapping the stream key to the finished object lets later references with that key return
    // this instance.
    identityMap$$1 .put(identity$$1, result$$0);
    return result$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<BeerMath$CalcVolumesData$Result$$Parcelable> CREATOR = new Parcelable.Creator<BeerMath$CalcVolumesData$Result$$Parcelable>() {

    @Override
    public BeerMath$CalcVolumesData$Result$$Parcelable[] newArray(int size) {
      return new BeerMath$CalcVolumesData$Result$$Parcelable[size];
    }

    @Override
    public BeerMath$CalcVolumesData$Result$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new BeerMath$CalcVolumesData$Result$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }
  };
}
