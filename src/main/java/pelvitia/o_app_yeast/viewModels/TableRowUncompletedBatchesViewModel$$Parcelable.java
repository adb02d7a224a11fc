/*
 * Lets a TableRowUncompletedBatchesViewModel travel in an Android Parcel by writing its batch id
 * and locked flag and rebuilding the model from them. write and read share one layout: an identity
 * int, then, only for an instance not yet seen in the current IdentityCollection, the batch id as
 * a long and locked as an int. writeToParcel and createFromParcel each start a fresh
 * IdentityCollection, so identities hold only within one pass.
 */
package pelvitia.o_app_yeast.viewModels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

// Generated code from Parcel. Do not modify!
public class TableRowUncompletedBatchesViewModel$$Parcelable implements Parcelable,
    ParcelWrapper<TableRowUncompletedBatchesViewModel> {

  public static final Creator<TableRowUncompletedBatchesViewModel$$Parcelable> CREATOR = new Creator<TableRowUncompletedBatchesViewModel$$Parcelable>() {
    @Override public TableRowUncompletedBatchesViewModel$$Parcelable createFromParcel(
        android.os.Parcel parcel) {
      return new TableRowUncompletedBatchesViewModel$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override public TableRowUncompletedBatchesViewModel$$Parcelable[] newArray(int size) {
      return new TableRowUncompletedBatchesViewModel$$Parcelable[size];
    }
  };

  private TableRowUncompletedBatchesViewModel viewModel$$0;

  public TableRowUncompletedBatchesViewModel$$Parcelable(TableRowUncompletedBatchesViewModel viewModel$$2) {
    viewModel$$0 = viewModel$$2;
  }

  @Override public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(viewModel$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(TableRowUncompletedBatchesViewModel viewModel$$1, android.os.Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
    int identity$$1 = identityMap$$1.getKey(viewModel$$1);
    // An instance already written in this pass writes only its key. For example, if it first got
    // key 1, the repeat writes just 1, and read returns that same object.
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      parcel$$1.writeInt(identityMap$$1.put(viewModel$$1));
      parcel$$1.writeLong(viewModel$$1.batchId);
      parcel$$1.writeInt(viewModel$$1.locked ? 1 : 0);
    }
  }

  @Override public TableRowUncompletedBatchesViewModel getParcel() {
    return viewModel$$0;
  }

  public static TableRowUncompletedBatchesViewModel read(android.os.Parcel parcel$$2, IdentityCollection identityMap$$2) {
    int identity$$2 = parcel$$2.readInt();
    if (identityMap$$2.containsKey(identity$$2)) {
      // A key that is reserved but not yet filled belongs to an instance still being built, so a
      // reference back to it cannot be resolved.
      if (identityMap$$2.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (TableRowUncompletedBatchesViewModel) identityMap$$2.get(identity$$2);
    }
    int key = identityMap$$2.reserve();
    // Values are read in write order, the long and then the int. Building the model through its
    // constructor also loads the Batch with this id from storage.
    long batchId$$0 = parcel$$2.readLong();
    TableRowUncompletedBatchesViewModel viewModel$$3 = new TableRowUncompletedBatchesViewModel(
        batchId$$0
    );
    identityMap$$2.put(key, viewModel$$3);
    // locked is not a constructor argument, so it is set afterwards; 1 means true and any other
    // value false.
    viewModel$$3.locked = parcel$$2.readInt() == 1;
    identityMap$$2.put(identity$$2, viewModel$$3);
    return viewModel$$3;
  }

  @Override public int describeContents() {
    return 0;
  }
}
