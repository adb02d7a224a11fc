/*
 * Turns a USBCamFragmentViewModel into a Parcel and back. writeToParcel and the CREATOR each make
 * a fresh IdentityCollection and call the static write and read, which store four values in a
 * fixed order: batchId, mode, seekBarAlpha and seekBarProgress. The model holds no references to
 * other parceled objects, so the identity key matters only when the same instance is written twice
 * with one collection, where the second write is just the key.
 */
package pelvitia.o_app_yeast.viewModels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class USBCamFragmentViewModel$$Parcelable
    implements Parcelable, ParcelWrapper<USBCamFragmentViewModel>
{

    private USBCamFragmentViewModel viewModel$$0;
    public final static Parcelable.Creator<USBCamFragmentViewModel$$Parcelable> CREATOR = new Creator<USBCamFragmentViewModel$$Parcelable>() {


        @Override
        public USBCamFragmentViewModel$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new USBCamFragmentViewModel$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public USBCamFragmentViewModel$$Parcelable[] newArray(int size) {
            return new USBCamFragmentViewModel$$Parcelable[size] ;
        }

    }
    ;

    public USBCamFragmentViewModel$$Parcelable(USBCamFragmentViewModel uSBCamFragmentViewModel$$2) {
        viewModel$$0 = uSBCamFragmentViewModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(viewModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(USBCamFragmentViewModel uSBCamFragmentViewModel$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        int identity = identityMap$$0 .getKey(uSBCamFragmentViewModel$$1);
        if (identity != (-1)) {
            parcel$$1 .writeInt(identity);
        } else {
            // The key comes first so that read can tell a full record from a back-reference.
            parcel$$1 .writeInt(identityMap$$0 .put(uSBCamFragmentViewModel$$1));
            parcel$$1 .writeLong(uSBCamFragmentViewModel$$1 .batchId);
            parcel$$1 .writeInt(uSBCamFragmentViewModel$$1 .mode);
            parcel$$1 .writeFloat(uSBCamFragmentViewModel$$1 .seekBarAlpha);
            parcel$$1 .writeInt(uSBCamFragmentViewModel$$1 .seekBarProgress);
        }
    }

    @Override
    public USBCamFragmentViewModel getParcel() {
        return viewModel$$0;
    }

    public static USBCamFragmentViewModel read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$0 = parcel$$2 .readInt();
        if (identityMap$$1 .containsKey(identity$$0)) {
            if (identityMap$$1 .isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((USBCamFragmentViewModel) identityMap$$1 .get(identity$$0));
        } else {
            int key$$0 = identityMap$$1 .reserve();
            // batchId and mode are read before the object exists because the constructor needs
            // them, so they must stay first in write's order as well.
            long long$$0 = parcel$$2 .readLong();
            int int$$0 = parcel$$2 .readInt();
            // The constructor also loads the Batch for batchId, so that field is rebuilt here
            // rather than read from the parcel.
            USBCamFragmentViewModel uSBCamFragmentViewModel$$0 = new USBCamFragmentViewModel(long$$0, int$$0);
            identityMap$$1 .put(key$$0, uSBCamFragmentViewModel$$0);
            // Alpha and progress come after construction and are assigned straight to the fields,
            // with no clamping and no change notification.
            uSBCamFragmentViewModel$$0 .seekBarAlpha = parcel$$2 .readFloat();
            uSBCamFragmentViewModel$$0 .seekBarProgress = parcel$$2 .readInt();
            identityMap$$1 .put(identity$$0, uSBCamFragmentViewModel$$0);
            return uSBCamFragmentViewModel$$0;
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

}
