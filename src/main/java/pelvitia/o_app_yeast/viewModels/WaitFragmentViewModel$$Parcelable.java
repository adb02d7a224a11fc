/*
 * Writes a WaitFragmentViewModel to an Android Parcel and reads it back, keeping only its batchId.
 * On read, the view model is rebuilt through its batchId constructor. An IdentityCollection shared
 * across one write or read pass maps each instance to an int id. An instance already written in
 * that pass is emitted as just its id and read back as the same object. CREATOR and writeToParcel
 * each start a fresh collection, so this sharing spans a single parcel pass only.
 */
package pelvitia.o_app_yeast.viewModels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class WaitFragmentViewModel$$Parcelable implements Parcelable, ParcelWrapper<WaitFragmentViewModel> {

    private WaitFragmentViewModel waitFragmentViewModel;

    public static final Creator<WaitFragmentViewModel$$Parcelable> CREATOR = new Creator<WaitFragmentViewModel$$Parcelable>() {
        @Override
        public WaitFragmentViewModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new WaitFragmentViewModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public WaitFragmentViewModel$$Parcelable[] newArray(int size) {
            return new WaitFragmentViewModel$$Parcelable[size];
        }
    };

    public WaitFragmentViewModel$$Parcelable(WaitFragmentViewModel model) {
        waitFragmentViewModel = model;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(waitFragmentViewModel, parcel, flags, new IdentityCollection());
    }

    public static void write(WaitFragmentViewModel model, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for a model not yet seen in this pass; a known instance is written as
        // its id alone, with no payload after it.
        int identity = identityMap.getKey(model);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns a new id, and it is written before the payload so that read can check
            // the id before it consumes the long.
            parcel.writeInt(identityMap.put(model));
            {
                parcel.writeLong(model.batchId);
            }
        }
    }

    @Override
    public WaitFragmentViewModel getParcel() {
        return waitFragmentViewModel;
    }

    public static WaitFragmentViewModel read(android.os.Parcel parcel, IdentityCollection identityMap) {
        // This is the writer's id, and the int-then-long order here has to match write exactly.
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                // A reserved id means this instance is still being built further up the read
                // stack, so returning it would hand back an unfinished object.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (WaitFragmentViewModel) identityMap.get(identity);
        } else {
            // The slot is reserved before the fields are read so that a nested reference back to
            // this same instance is caught as a loop.
            int key = identityMap.reserve();
            final long batchId = parcel.readLong();
            WaitFragmentViewModel model;
            model = new WaitFragmentViewModel(batchId);
            // The model is stored under both the reserved key and the writer's id, so later
            // occurrences of that id resolve to this one object.
            identityMap.put(key, model);
            identityMap.put(identity, model);
            return model;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
