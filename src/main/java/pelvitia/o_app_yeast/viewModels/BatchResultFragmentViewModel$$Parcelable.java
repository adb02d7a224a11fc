/*
 * Writes a BatchResultFragmentViewModel to an Android Parcel and reads it back, with the
 * Parcelable wrapper passing the work to the static write and read methods. One IdentityCollection
 * is shared across a single write or read pass and maps each instance to an integer key, so an
 * object met twice is written once and after that only referenced by its key. The read order must
 * match the write order field for field. Only batchId, the warning flags and the title flag go
 * through the constructor, which reloads the batch, and the other fields are assigned afterwards.
 */
package pelvitia.o_app_yeast.viewModels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BatchResultFragmentViewModel$$Parcelable
    implements Parcelable, ParcelWrapper<BatchResultFragmentViewModel> {

  private BatchResultFragmentViewModel viewModel;

  public static final Parcelable.Creator<BatchResultFragmentViewModel$$Parcelable> CREATOR
      = new Parcelable.Creator<BatchResultFragmentViewModel$$Parcelable>() {
    @Override
    public BatchResultFragmentViewModel$$Parcelable createFromParcel(Parcel parcel) {
      return new BatchResultFragmentViewModel$$Parcelable(
          BatchResultFragmentViewModel$$Parcelable.read(parcel, new org.parceler.IdentityCollection())
      );
    }

    @Override
    public BatchResultFragmentViewModel$$Parcelable[] newArray(int size) {
      return new BatchResultFragmentViewModel$$Parcelable[size];
    }
  };

  public BatchResultFragmentViewModel$$Parcelable(
      BatchResultFragmentViewModel viewModel) {
    this.viewModel  =  viewModel;
  }


  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(viewModel, parcel, flags, new org.parceler.IdentityCollection());
  }

  public static void write(BatchResultFragmentViewModel viewModel,
      Parcel parcel, int flags, IdentityCollection identityMap) {
    // A key other than -1 means this instance was already written in this pass, so only its key is
    // written, as a back-reference.
    int identity = identityMap.getKey(viewModel);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // For a new instance its fresh key comes first, then the three constructor arguments, then
      // the mutable fields; the nested dilution view model uses the same identity map.
      parcel.writeInt(identityMap.put(viewModel));
      parcel.writeLong(viewModel.batchId);
      parcel.writeInt(viewModel.fermentationWarningFlags);
      parcel.writeInt(viewModel.shouldChangeTitle ? 1 : 0);
      DilutionInPartsViewModel$$Parcelable.write(viewModel.dilutionInPartsViewModel, parcel, flags, identityMap);
      parcel.writeString(viewModel.mDir);
      parcel.writeInt(viewModel.finishedLoading ? 1 : 0);
      parcel.writeInt(viewModel.toggle ? 1 : 0);
      parcel.writeInt(viewModel.hasSeenWarningsPopup ? 1 : 0);
    }
  }

  @Override
  public BatchResultFragmentViewModel getParcel() {
    return viewModel;
  }


  @Override
  public int describeContents() {
    return 0;
  }

  public static BatchResultFragmentViewModel read(Parcel parcel,
      IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known key is a back-reference, but a key that is still only reserved means the object
    // refers to itself before its constructor finished.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (BatchResultFragmentViewModel) identityMap.get(identity);
    } else {
      BatchResultFragmentViewModel viewModel;
      // The slot is reserved before any nested read so that a loop through this instance can be
      // detected.
      int reservation = identityMap.reserve();
      long batchId = parcel.readLong();
      int fermentationWarningFlags = parcel.readInt();
      boolean shouldChangeTitle = parcel.readInt() == 1;
      viewModel = new BatchResultFragmentViewModel(batchId, fermentationWarningFlags, shouldChangeTitle);
      identityMap.put(reservation, viewModel);
      viewModel.dilutionInPartsViewModel = DilutionInPartsViewModel$$Parcelable.read(parcel, identityMap);
      viewModel.mDir = parcel.readString();
      viewModel.finishedLoading = parcel.readInt() == 1;
      viewModel.toggle = parcel.readInt() == 1;
      viewModel.hasSeenWarningsPopup = parcel.readInt() == 1;
      // The instance is also registered under the key read from the parcel, so later
      // back-references in the same pass resolve to it.
      identityMap.put(identity, viewModel);
      return viewModel;
    }
  }

}
