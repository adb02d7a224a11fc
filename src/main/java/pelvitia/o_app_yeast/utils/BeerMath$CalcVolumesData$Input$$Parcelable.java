/*
 * Writes a CalcVolumesData.Input into a Parcel and reads it back: an identity key, four doubles,
 * then the wort volume unit and the calculation method as enum names or null. read must take
 * exactly what write produced, in the same order, or every later field is misread. The shared
 * IdentityCollection lets an Input that is referenced twice be written once and come back as one
 * instance.
 */
package pelvitia.o_app_yeast.utils;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BeerMath$CalcVolumesData$Input$$Parcelable
    implements Parcelable, ParcelWrapper<BeerMath.CalcVolumesData.Input>
{

  private BeerMath.CalcVolumesData.Input input;

  public BeerMath$CalcVolumesData$Input$$Parcelable(BeerMath.CalcVolumesData.Input input$$2) {
    input = input$$2;
  }

  @Override
  public BeerMath.CalcVolumesData.Input getParcel() {
    return input;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(input, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(BeerMath.CalcVolumesData.Input input$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0 .getKey(input$$1);
    // A known key means this Input was already written in this pass, so only the key is emitted
    // and the fields are skipped.
    if (identity$$0 != -1) {
      // Write out the code for the key for an already-serialized object, and stop.
      parcel$$1 .writeInt(identity$$0);
      return;
    }
    // Write out the code for the key for this just-encountered object, and continue.
    parcel$$1 .writeInt(identityMap$$0 .put(input$$1));
    // This field order is the parcel format: concentration, viability, targetConcentration,
    // wortVolume, then the two enum names; read mirrors it step by step.
    parcel$$1 .writeDouble(input$$1 .concentration);
    parcel$$1 .writeDouble(input$$1 .viability);
    parcel$$1 .writeDouble(input$$1 .targetConcentration);
    parcel$$1 .writeDouble(input$$1 .wortVolume);
    // Enums travel as their constant names, and null as a null string. A name the reader does not
    // know makes Enum.valueOf throw IllegalArgumentException.
    parcel$$1 .writeString((((input$$1 .wortVolumeUnit) == null) ? null : (input$$1 .wortVolumeUnit).name()));
    parcel$$1 .writeString((((input$$1 .calculationMethod) == null) ? null : (input$$1 .calculationMethod).name()));
  }

  public static BeerMath.CalcVolumesData.Input read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2 .readInt();
    if (identityMap$$1 .containsKey(identity$$1)) {
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (BeerMath.CalcVolumesData.Input)identityMap$$1 .get(identity$$1);
    }
    // Reserving before reading the fields lets a loop back to this Input be detected as a reserved
    // key.
    int key$$1 = identityMap$$1 .reserve();
    double concentration$$0 = parcel$$2 .readDouble();
    double viability$$0 = parcel$$2 .readDouble();
    double targetConcentration$$0 = parcel$$2 .readDouble();
    double wortVolume$$0 = parcel$$2 .readDouble();
    String wortVolumeUnitName$$0 = parcel$$2 .readString();
    // A null string turns into a null unit instead of a failed lookup.
    BeerMath.VolumeWortUnit wortVolumeUnit$$0 = ((BeerMath.VolumeWortUnit)(wortVolumeUnitName$$0 == null ? null : Enum.valueOf(BeerMath.VolumeWortUnit.class, wortVolumeUnitName$$0)));
    // The constructor takes only five values, so the object is built and registered before the
    // calculation method is read.
    BeerMath.CalcVolumesData.Input input$$0 = (new BeerMath.CalcVolumesData.Input(concentration$$0, viability$$0, targetConcentration$$0, wortVolume$$0, wortVolumeUnit$$0));
    identityMap$$1 .put(key$$1, input$$0);
    String calculationMethodName$$0 = parcel$$2 .readString();
    BeerMath.CalculationMethod calculationMethod$$0 = ((BeerMath.CalculationMethod)(calculationMethodName$$0 == null ? null : Enum.valueOf(BeerMath.CalculationMethod.class, calculationMethodName$$0)));
    // calculationMethod is set through the public field because the constructor has no parameter
    // for it; without this step it would be null after a round trip.
    input$$0 .calculationMethod = calculationMethod$$0;
    identityMap$$1 .put(identity$$1, input$$0);
    return input$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<BeerMath$CalcVolumesData$Input$$Parcelable> CREATOR = new Parcelable.Creator<BeerMath$CalcVolumesData$Input$$Parcelable>() {

    @Override
    public BeerMath$CalcVolumesData$Input$$Parcelable[] newArray(int size) {
      return new BeerMath$CalcVolumesData$Input$$Parcelable[size];
    }

    @Override
    public BeerMath$CalcVolumesData$Input$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new BeerMath$CalcVolumesData$Input$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }
  };
}
