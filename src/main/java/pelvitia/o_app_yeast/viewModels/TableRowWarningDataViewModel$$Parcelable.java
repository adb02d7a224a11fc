/*
 * Carries a TableRowWarningDataViewModel through an Android Parcel as three int resource ids.
 * write puts an identity int first and then, only for an instance not yet seen in the current
 * IdentityCollection, the icon, text and text-colour ids in that order. read mirrors this and
 * returns the already restored instance for a known identity. createFromParcel and writeToParcel
 * each start a fresh IdentityCollection.
 */
package pelvitia.o_app_yeast.viewModels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

// Generated code from Parcel. Do not modify!
public class TableRowWarningDataViewModel$$Parcelable implements Parcelable, ParcelWrapper<TableRowWarningDataViewModel> {

  public static final Creator<TableRowWarningDataViewModel$$Parcelable> CREATOR = new Creator<TableRowWarningDataViewModel$$Parcelable>() {
    @Override public TableRowWarningDataViewModel$$Parcelable createFromParcel(
        android.os.Parcel parcel) {
      return new TableRowWarningDataViewModel$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override public TableRowWarningDataViewModel$$Parcelable[] newArray(int size) {
      return new TableRowWarningDataViewModel$$Parcelable[size];
    }
  };

  private TableRowWarningDataViewModel viewModel$$0;

  public TableRowWarningDataViewModel$$Parcelable(TableRowWarningDataViewModel viewModel$$2) {
    viewModel$$0 = viewModel$$2;
  }

  @Override public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(viewModel$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(TableRowWarningDataViewModel viewModel$$1, android.os.Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
    int identity$$1 = identityMap$$1.getKey(viewModel$$1);
    // A repeated instance writes only its existing key, for example 3, and none of the ids.
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      parcel$$1.writeInt(identityMap$$1.put(viewModel$$1));
      parcel$$1.writeInt(viewModel$$1.iconResId);
      parcel$$1.writeInt(viewModel$$1.textResId);
      parcel$$1.writeInt(viewModel$$1.textColorResId);
    }
  }

  @Override public TableRowWarningDataViewModel getParcel() {
    return viewModel$$0;
  }

  public static TableRowWarningDataViewModel read(android.os.Parcel parcel$$2, IdentityCollection identityMap$$2) {
    int identity$$2 = parcel$$2.readInt();
    if (identityMap$$2.containsKey(identity$$2)) {
      // A reserved key without a finished instance means a reference back to a model still being
      // built, which cannot be resolved.
      if (identityMap$$2.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (TableRowWarningDataViewModel) identityMap$$2.get(identity$$2);
    }
    int key = identityMap$$2.reserve();
    // Java evaluates arguments left to right, so the three readInt calls take the icon, text and
    // colour ids in the order write stored them.
    TableRowWarningDataViewModel viewModel$$3 = new TableRowWarningDataViewModel(
        parcel$$2.readInt(),
        parcel$$2.readInt(),
        parcel$$2.readInt()
    );
    // The instance is stored under the reserved key and also under the identity read from the
    // parcel.
    identityMap$$2.put(key, viewModel$$3);
    identityMap$$2.put(identity$$2, viewModel$$3);
    return viewModel$$3;
  }

  @Override public int describeContents() {
    return 0;
  }
}
