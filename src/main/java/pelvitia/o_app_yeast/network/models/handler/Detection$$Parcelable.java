/*
 * Flattens a Detection into an Android Parcel and rebuilds it, which lets Detections be placed in
 * Intents and Bundles. writeToParcel and CREATOR each start a fresh IdentityCollection and hand it
 * to the static write and read methods. Those methods exchange a leading identity key, then the
 * class name, the method name and four coordinates in a fixed order. The identity map lets a
 * Detection that appears twice in one parcel be written once and read back as the same object.
 */
package pelvitia.o_app_yeast.network.models.handler;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Detection$$Parcelable
    implements Parcelable, ParcelWrapper<pelvitia.o_app_yeast.network.models.handler.Detection>
{

  /**
   * The wrapped Detection; getParcel returns this same reference rather than a copy.
   */
  private pelvitia.o_app_yeast.network.models.handler.Detection detection;

  public Detection$$Parcelable(pelvitia.o_app_yeast.network.models.handler.Detection detection) {
    this.detection = detection;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    // Each top-level write gets its own identity map, so repeated references are shared only
    // within this one parcel.
    write(detection, parcel, flags, new IdentityCollection());}

  public static void write(Detection detection, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey returns -1 when this Detection has not yet been written to this parcel.
    int identity = identityMap.getKey(detection);
    if (identity != -1) {
      // Already written: only the key goes out, and read resolves it to the instance it rebuilt
      // earlier.
      parcel .writeInt(identity);
    } else {
      // put assigns a new key, which is written first so read can register the object under it.
      parcel .writeInt(identityMap.put(detection));
      pelvitia.o_app_yeast.network.models.handler.Detection.Class clazz = detection.clazz;
      // Enums travel as their name(); null is written as a null string and read back as null.
      parcel.writeString(clazz == null ? null : clazz.name());
      pelvitia.o_app_yeast.network.models.handler.ComputeMethod computeMethod = detection.method;
      parcel.writeString(computeMethod == null ? null : computeMethod.name());
      // The four doubles must stay in the same order as the reads below, because Parcel fields are
      // positional.
      parcel.writeDouble(detection .x);
      parcel.writeDouble(detection .y);
      parcel.writeDouble(detection .width);
      parcel.writeDouble(detection .height);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public pelvitia.o_app_yeast.network.models.handler.Detection getParcel() {
    return detection;
  }

  public static final android.os.Parcelable.Creator<pelvitia.o_app_yeast.network.models.handler.Detection$$Parcelable> CREATOR = new Creator<pelvitia.o_app_yeast.network.models.handler.Detection$$Parcelable>() {


    @Override
    public pelvitia.o_app_yeast.network.models.handler.Detection$$Parcelable createFromParcel(android.os.Parcel parcel) {
      // Reading starts with an empty identity map, matching the fresh map used by writeToParcel.
      return new pelvitia.o_app_yeast.network.models.handler.Detection$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public pelvitia.o_app_yeast.network.models.handler.Detection$$Parcelable[] newArray(int size) {
      return new pelvitia.o_app_yeast.network.models.handler.Detection$$Parcelable[size];
    }
  };

  public static pelvitia.o_app_yeast.network.models.handler.Detection read(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A key seen before means either a finished instance to reuse or one still being built.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (pelvitia.o_app_yeast.network.models.handler.Detection) identityMap.get(identity);
    }
    // Reserves a slot before any field is read, so a reference back to this object during
    // construction is caught as a loop above.
    int key = identityMap.reserve();
    pelvitia.o_app_yeast.network.models.handler.Detection detection;
    pelvitia.o_app_yeast.network.models.handler.Detection.Class clazz;
    String string = parcel.readString();
    // Enum.valueOf throws IllegalArgumentException if the string names no constant of
    // Detection.Class.
    clazz = string == null ? null : (pelvitia.o_app_yeast.network.models.handler.Detection.Class) Enum.valueOf(pelvitia.o_app_yeast.network.models.handler.Detection.Class.class, string);
    pelvitia.o_app_yeast.network.models.handler.ComputeMethod method;
    String methodString = parcel.readString();
    method = methodString == null ? null : (pelvitia.o_app_yeast.network.models.handler.ComputeMethod) Enum.valueOf(pelvitia.o_app_yeast.network.models.handler.ComputeMethod.class, methodString);
    double x = parcel .readDouble();
    double y = parcel .readDouble();
    double width = parcel .readDouble();
    double height = parcel .readDouble();
    // All fields go straight into the @ParcelConstructor constructor.
    detection = new pelvitia.o_app_yeast.network.models.handler.Detection(clazz, method, x, y, width, height
    );
    // Fills the reserved slot and also records the parcel's key, so later occurrences of that key
    // return this instance.
    identityMap .put(key, detection);
    identityMap .put(identity, detection);
    return detection;
    }
}
