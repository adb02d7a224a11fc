/*
 * Moves a BitmapPainter's box settings through an Android Parcel. writeToParcel and write emit an
 * identity key followed by the fields, and createFromParcel calls read, which must take the same
 * values back in the same order. Both directions share an IdentityCollection, so a painter met
 * again is written as its key alone and read back as the same object. Any change to the field list
 * has to be made in write and read together, or every later value is read at the wrong offset.
 */
package pelvitia.o_app_yeast.ui.bitmap;

import android.os.Parcel;
import android.os.Parcelable;

import pelvitia.o_app_yeast.network.models.handler.ComputeMethod;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for BitmapPainter. Only the box fields travel, in declaration order; the
 * transient bitmaps and callback stay null after read.
 */
public class BitmapPainter$$Parcelable
    implements Parcelable, ParcelWrapper<BitmapPainter>
{

  private BitmapPainter bitmapPainter$$0;

  public BitmapPainter$$Parcelable(BitmapPainter bitmapPainter$$2) {
    bitmapPainter$$0 = bitmapPainter$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A fresh IdentityCollection per parcel means keys never carry over from one parcel to
    // another.
    write(bitmapPainter$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * A null painter is written as the pre-registered key 0 only, and read back as null.
   */
  public static void write(BitmapPainter bitmapPainter$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0 .getKey(bitmapPainter$$1);
    // getKey gives -1 for a painter not yet written; any other key means it went out earlier in
    // this parcel, so only the key is repeated.
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
      return;
    }
    // put registers the painter and returns its new key, written first so read can tell a first
    // occurrence from a back reference.
    parcel$$1 .writeInt(identityMap$$0 .put(bitmapPainter$$1));
    parcel$$1 .writeInt((bitmapPainter$$1 .hasBox ? 1 : 0));
    // The enum travels by name; Enum.valueOf in read throws if that name is no longer a
    // ComputeMethod constant.
    parcel$$1 .writeString((((bitmapPainter$$1 .boxMethod) == null) ? null : (bitmapPainter$$1 .boxMethod).name()));
    parcel$$1 .writeDouble(bitmapPainter$$1 .boxX);
    parcel$$1 .writeDouble(bitmapPainter$$1 .boxY);
    parcel$$1 .writeDouble(bitmapPainter$$1 .boxWidth);
    parcel$$1 .writeDouble(bitmapPainter$$1 .boxHeight);
    parcel$$1 .writeInt(bitmapPainter$$1 .strokeColor);
    parcel$$1 .writeInt(bitmapPainter$$1 .dottedColor);
    parcel$$1 .writeInt((bitmapPainter$$1 .rotated ? 1 : 0));
  }

  public static BitmapPainter read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2 .readInt();
    // A key already in the map is a back reference; a key that is reserved but not yet filled
    // means an instance loop, which cannot be resolved.
    if (identityMap$$1 .containsKey(identity$$1)) {
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (BitmapPainter) identityMap$$1 .get(identity$$1);
    }
    // Built with the no-arg constructor and registered before its fields are read.
    int key$$0 = identityMap$$1 .reserve();
    BitmapPainter bitmapPainter$$3 = new BitmapPainter();
    identityMap$$1 .put(key$$0, bitmapPainter$$3);
    bitmapPainter$$3 .hasBox = (parcel$$2 .readInt() == 1);
    String boxMethod$$0 = parcel$$2 .readString();
    bitmapPainter$$3 .boxMethod = ((ComputeMethod)(boxMethod$$0 == null ? null : Enum.valueOf(ComputeMethod.class, boxMethod$$0)));
    bitmapPainter$$3 .boxX = parcel$$2 .readDouble();
    bitmapPainter$$3 .boxY = parcel$$2 .readDouble();
    bitmapPainter$$3 .boxWidth = parcel$$2 .readDouble();
    bitmapPainter$$3 .boxHeight = parcel$$2 .readDouble();
    bitmapPainter$$3 .strokeColor = parcel$$2 .readInt();
    bitmapPainter$$3 .dottedColor = parcel$$2 .readInt();
    bitmapPainter$$3 .rotated = (parcel$$2 .readInt() == 1);
    // Stored under the parcel's key as well, so later back references to that key resolve to this
    // instance.
    identityMap$$1 .put(identity$$1, bitmapPainter$$3);
    return bitmapPainter$$3;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public BitmapPainter getParcel() {
    return bitmapPainter$$0;
  }

  public static final Parcelable.Creator<BitmapPainter$$Parcelable> CREATOR = new Parcelable.Creator<BitmapPainter$$Parcelable>() {

    @Override
    public BitmapPainter$$Parcelable[] newArray(int size) {
      return new BitmapPainter$$Parcelable[size];
    }

    @Override
    public BitmapPainter$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new BitmapPainter$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }
  };
}
