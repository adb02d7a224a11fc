/*
 * Copies the view model into an Android Parcel and rebuilds it from one, keeping only
 * fermentationsType, isSyncerBtn and isFinishedLoading. The static write and read methods share an
 * IdentityCollection, so an instance met again within the same parcel is stored as just its
 * identity int and read back as the same object. Fields must be read in exactly the order written:
 * identity, fermentationsType, isSyncerBtn, isFinishedLoading. CREATOR is the entry Android uses
 * to restore, wrapping what read returns.
 */
package pelvitia.o_app_yeast.viewModels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ListPrimaryBatchesFragmentViewModel$$Parcelable implements Parcelable, ParcelWrapper<ListPrimaryBatchesFragmentViewModel> {

    private ListPrimaryBatchesFragmentViewModel viewModel;

    public ListPrimaryBatchesFragmentViewModel$$Parcelable (ListPrimaryBatchesFragmentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(viewModel, parcel, flags, new IdentityCollection());
    }

    public static void write(ListPrimaryBatchesFragmentViewModel object, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A key of -1 means this object has not yet been written into this parcel.
        int identity = identityMap.getKey(object);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The identity goes first so read can register the rebuilt instance under the same
            // key.
            parcel.writeInt(identityMap.put(object));
            parcel.writeInt(object.fermentationsType);
            // Booleans travel as 1 or 0, and read treats only 1 as true.
            parcel.writeInt(object.isSyncerBtn ? 1 : 0);
            parcel.writeInt(object.isFinishedLoading ? 1 : 0);
        }
    }

    @Override
    public ListPrimaryBatchesFragmentViewModel getParcel() {
        return viewModel;
    }

    public static final Creator<ListPrimaryBatchesFragmentViewModel$$Parcelable> CREATOR = new Creator<ListPrimaryBatchesFragmentViewModel$$Parcelable>() {
        @Override
        public ListPrimaryBatchesFragmentViewModel$$Parcelable createFromParcel(Parcel parcel) {
            // Each restore starts a fresh IdentityCollection, so identities only resolve within
            // one parcel.
            return new ListPrimaryBatchesFragmentViewModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ListPrimaryBatchesFragmentViewModel$$Parcelable[] newArray(int size) {
            return new ListPrimaryBatchesFragmentViewModel$$Parcelable[size];
        }
    };

    public static ListPrimaryBatchesFragmentViewModel read(Parcel parcel, IdentityCollection identityMap) {
        ListPrimaryBatchesFragmentViewModel viewModel;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved slot with no object yet means the instance is still being built, so a
            // reference back to it would loop.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ListPrimaryBatchesFragmentViewModel) identityMap.get(identity);
        }
        int handle = identityMap.reserve();
        int fermentationsType = parcel.readInt();
        // fermentationsType is read first because it is final and must be passed to the
        // constructor.
        viewModel = new ListPrimaryBatchesFragmentViewModel(fermentationsType);
        identityMap.put(handle, viewModel);
        viewModel.isSyncerBtn = parcel.readInt() == 1;
        viewModel.isFinishedLoading = parcel.readInt() == 1;
        // Stored under the writer's identity too, so later back-references in the parcel resolve
        // to this object.
        identityMap.put(identity, viewModel);
        return viewModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
