/*
 * Turns a TextInputUserTagViewModel into a Parcel and back, following its dependency chain.
 * writeToParcel and the CREATOR each start a fresh IdentityCollection and hand off to the static
 * write and read, which call themselves for the dependency field. An instance that is already in
 * the collection gets only its integer key, so a shared or looping dependency is stored once. read
 * must take values in exactly the order write puts them: key, userTag name, nextUserTag name,
 * visibility, dependency record, tagText.
 */
package pelvitia.o_app_yeast.viewModels;

import android.os.Parcel;
import android.os.Parcelable;

import pelvitia.o_app_yeast.network.models.handler.UserTag;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TextInputUserTagViewModel$$Parcelable
    implements Parcelable, ParcelWrapper<TextInputUserTagViewModel>
{

    private TextInputUserTagViewModel viewModel$$0;
    public final static Parcelable.Creator<TextInputUserTagViewModel$$Parcelable> CREATOR = new Creator<TextInputUserTagViewModel$$Parcelable>() {


        @Override
        public TextInputUserTagViewModel$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new TextInputUserTagViewModel$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public TextInputUserTagViewModel$$Parcelable[] newArray(int size) {
            return new TextInputUserTagViewModel$$Parcelable[size] ;
        }

    }
    ;

    public TextInputUserTagViewModel$$Parcelable(TextInputUserTagViewModel textInputUserTagViewModel$$2) {
        viewModel$$0 = textInputUserTagViewModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(viewModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(TextInputUserTagViewModel textInputUserTagViewModel$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // getKey gives -1 for an instance not yet in this collection; any other value means it was
        // written earlier into this parcel, so only its key is emitted and read hands back the
        // object it already built.
        int identity = identityMap$$0 .getKey(textInputUserTagViewModel$$1);
        if (identity != (-1)) {
            parcel$$1 .writeInt(identity);
        } else {
            parcel$$1 .writeInt(identityMap$$0 .put(textInputUserTagViewModel$$1));
            // Enum values travel as their constant name, and a null tag is written as a null
            // string, which read maps back to null.
            parcel$$1 .writeString(((textInputUserTagViewModel$$1 == null)?null:((textInputUserTagViewModel$$1 .userTag == null)?null:textInputUserTagViewModel$$1 .userTag.name())));
            parcel$$1 .writeString(((textInputUserTagViewModel$$1 == null)?null:((textInputUserTagViewModel$$1 .nextUserTag == null)?null:textInputUserTagViewModel$$1 .nextUserTag.name())));
            parcel$$1 .writeInt(textInputUserTagViewModel$$1 .visibility);
            // The dependency's full record is nested here, between visibility and tagText, unless
            // it was already written.
            write(textInputUserTagViewModel$$1 .dependency, parcel$$1, flags, identityMap$$0);
            parcel$$1 .writeString(textInputUserTagViewModel$$1 .tagText);
        }
    }

    @Override
    public TextInputUserTagViewModel getParcel() {
        return viewModel$$0;
    }

    public static TextInputUserTagViewModel read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$0 = parcel$$2 .readInt();
        if (identityMap$$1 .containsKey(identity$$0)) {
            // A reserved key belongs to an instance whose construction has not finished, so there
            // is no object to return yet.
            if (identityMap$$1 .isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((TextInputUserTagViewModel) identityMap$$1 .get(identity$$0));
        } else {
            int key$$0 = identityMap$$1 .reserve();
            String userTagName$$0 = parcel$$2 .readString();
            // Enum.valueOf throws IllegalArgumentException if the stored name no longer matches a
            // UserTag constant.
            UserTag userTag$$1 = ((userTagName$$0 == null)?null:Enum.valueOf(UserTag.class, userTagName$$0));
            TextInputUserTagViewModel textInputUserTagViewModel$$0 = new TextInputUserTagViewModel(userTag$$1);
            // The new instance is stored under its reserved key before its dependency is read, so
            // a dependency that points back to it can find this object.
            identityMap$$1 .put(key$$0, textInputUserTagViewModel$$0);
            String nextUserTagName$$0 = parcel$$2 .readString();
            UserTag nextUserTag = ((nextUserTagName$$0 == null)?null:Enum.valueOf(UserTag.class, nextUserTagName$$0));
            textInputUserTagViewModel$$0 .nextUserTag = nextUserTag;
            textInputUserTagViewModel$$0 .visibility = parcel$$2 .readInt();
            textInputUserTagViewModel$$0 .dependency = read(parcel$$2, identityMap$$1);
            textInputUserTagViewModel$$0 .tagText = parcel$$2 .readString();
            identityMap$$1 .put(identity$$0, textInputUserTagViewModel$$0);
            return textInputUserTagViewModel$$0;
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

}
