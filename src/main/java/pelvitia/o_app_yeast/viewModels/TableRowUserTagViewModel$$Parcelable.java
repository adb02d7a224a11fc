/*
 * Carries a TableRowUserTagViewModel through an Android Parcel. write puts an identity int first
 * and then, only the first time an instance appears in the current IdentityCollection, the user
 * tag's enum name and the tag list. read takes the same values in the same order and builds the
 * model through its two-argument constructor. It stores the model under both the reserved key and
 * the read identity, so later references resolve to the same object.
 */
package pelvitia.o_app_yeast.viewModels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import pelvitia.o_app_yeast.network.models.handler.UserTag;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

// Generated code from Parcel. Do not modify!
public class TableRowUserTagViewModel$$Parcelable implements Parcelable, ParcelWrapper<TableRowUserTagViewModel> {

  public static final Creator<TableRowUserTagViewModel$$Parcelable> CREATOR = new Creator<TableRowUserTagViewModel$$Parcelable>() {
    @Override public TableRowUserTagViewModel$$Parcelable createFromParcel(
        android.os.Parcel parcel) {
      return new TableRowUserTagViewModel$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override public TableRowUserTagViewModel$$Parcelable[] newArray(int size) {
      return new TableRowUserTagViewModel$$Parcelable[size];
    }
  };

  private TableRowUserTagViewModel viewModel$$0;

  public TableRowUserTagViewModel$$Parcelable(TableRowUserTagViewModel viewModel$$2) {
    viewModel$$0 = viewModel$$2;
  }

  @Override public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(viewModel$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(TableRowUserTagViewModel viewModel$$1, android.os.Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
    int identity$$1 = identityMap$$1.getKey(viewModel$$1);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      parcel$$1.writeInt(identityMap$$1.put(viewModel$$1));
      UserTag userTag$$2 = viewModel$$1.userTag;
      // The tag is stored by its constant name, so restoring depends on names rather than
      // declaration order; null is written when no tag is set.
      parcel$$1.writeString(userTag$$2 == null ? null : userTag$$2.name());
      // A count of -1 marks a null list, as distinct from 0 for an empty one; for example, ["a",
      // "b"] writes 2, "a", "b".
      if (viewModel$$1.tags == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(viewModel$$1.tags.size());
        for (String string$$1 : viewModel$$1.tags) {
          parcel$$1.writeString(string$$1);
        }
      }
    }
  }

  @Override public TableRowUserTagViewModel getParcel() {
    return viewModel$$0;
  }

  public static TableRowUserTagViewModel read(android.os.Parcel parcel$$2, IdentityCollection identityMap$$2) {
    int identity$$2 = parcel$$2.readInt();
    if (identityMap$$2.containsKey(identity$$2)) {
      // A reserved key without a finished instance means a reference back to a model still being
      // built, which cannot be resolved.
      if (identityMap$$2.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (TableRowUserTagViewModel) identityMap$$2.get(identity$$2);
    }
    int key = identityMap$$2.reserve();
    UserTag userTag$$1;
    String string$$0 = parcel$$2.readString();
    // Enum.valueOf throws IllegalArgumentException if the name matches no UserTag constant.
    userTag$$1 = string$$0 == null ? null : (UserTag) Enum.valueOf(UserTag.class, string$$0);
    List<String> tags$$0;
    int count$$0 = parcel$$2.readInt();
    // Any negative count restores a null list, matching the -1 written for null.
    if (count$$0 < 0) {
      tags$$0 = null;
    } else {
      tags$$0 = new ArrayList<String>(count$$0);
      for (int i$$0 = 0; i$$0 < count$$0; i$$0++) {
        tags$$0.add(parcel$$2.readString());
      }
    }
    // Both values must be fully read before this point, because the constructor takes them as
    // arguments.
    TableRowUserTagViewModel viewModel$$3 = new TableRowUserTagViewModel(
        userTag$$1, tags$$0);
    identityMap$$2.put(key, viewModel$$3);
    identityMap$$2.put(identity$$2, viewModel$$3);
    return viewModel$$3;
  }

  @Override public int describeContents() {
    return 0;
  }
}
