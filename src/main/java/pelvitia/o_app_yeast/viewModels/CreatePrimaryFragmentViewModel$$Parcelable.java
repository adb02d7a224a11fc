/*
 * Writes a CreatePrimaryFragmentViewModel into an Android Parcel and rebuilds it, one field at a
 * time. Each TextInputUserTagViewModel goes through its own wrapper with the same
 * IdentityCollection, so shared instances stay shared. Arrays and the map are stored as a length
 * followed by their elements, with -1 standing for null. read must consume values in the exact
 * order write produces them: default value, suggestions, other value, map, backend values, name,
 * not-set value, done flag, start date, spinner position. The model is created with its no-arg
 * constructor and its fields are then assigned directly.
 */
package pelvitia.o_app_yeast.viewModels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import pelvitia.o_app_yeast.network.models.handler.UserTag;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CreatePrimaryFragmentViewModel$$Parcelable implements
    Parcelable, ParcelWrapper<CreatePrimaryFragmentViewModel>
{

  private CreatePrimaryFragmentViewModel createPrimaryFragmentViewModel;

  public CreatePrimaryFragmentViewModel$$Parcelable(CreatePrimaryFragmentViewModel model) {
    createPrimaryFragmentViewModel = model;
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    write(createPrimaryFragmentViewModel, parcel, flags, new IdentityCollection());
  }

  public static void write(CreatePrimaryFragmentViewModel model, Parcel parcel, int flags, IdentityCollection identity) {
    int id = identity.getKey(model);
    // -1 means the model is new to this collection. Any other id means it was already written, and
    // only that id is repeated.
    if (id != -1) {
      // already exists
      parcel.writeInt(id);
    } else {
      // write new object to identity collection
      parcel.writeInt(identity.put(model));
      parcel.writeString(model.userTagDefaultBackendValueGrapeType);
      if (model.userTagSuggestionsGrapeType == null) {
        // -1 marks a null array, which is kept apart from an empty one written as 0.
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(model.userTagSuggestionsGrapeType.length);
        for (String suggestion : model.userTagSuggestionsGrapeType) {
          parcel.writeString(suggestion);
        }
      }
      parcel.writeString(model.userTagOtherBackendValueGrapeType);
      if (model.mapViewModels == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(model.mapViewModels.size());
        for (Map.Entry<UserTag, TextInputUserTagViewModel> entry : model.mapViewModels.entrySet()) {
          // An enum key is stored by name and a null key as a null string. On read, valueOf throws
          // IllegalArgumentException for a name with no matching constant.
          parcel.writeString((entry.getKey() == null ? null : (entry.getKey()).name()));
          // The shared identity collection lets a tag view model that appears more than once be
          // written only once.
          TextInputUserTagViewModel$$Parcelable.write(entry.getValue(), parcel, flags, identity);
        }
      }
      if (model.userTagBackendValuesGrapeType == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(model.userTagBackendValuesGrapeType.length);
        for (String backendValue : model.userTagBackendValuesGrapeType) {
          parcel.writeString(backendValue);
        }
      }
      parcel.writeString(model.nameText);
      parcel.writeString(model.userTagBackendNotSetValueGrapeType);
      // The boolean is stored as 1 or 0, and read treats only 1 as true.
      parcel.writeInt(model.done ? 1 : 0);
      parcel.writeLong(model.fermentationStartDate);
      parcel.writeInt(model.spinnerItemPosition);
    }
  }

  public CreatePrimaryFragmentViewModel getParcel() {
    return createPrimaryFragmentViewModel;
  }

  public static CreatePrimaryFragmentViewModel read(Parcel parcel, IdentityCollection identity) {
    String[] suggestions;
    String[] backendValues;
    CreatePrimaryFragmentViewModel model;
    HashMap<UserTag, TextInputUserTagViewModel> map;
    int id = parcel.readInt();
    if (identity.containsKey(id)) {
      // A reserved id means this model is still being read further up, so following it would loop.
      if (identity.isReserved(id)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((CreatePrimaryFragmentViewModel) identity.get(id));
    } else {
      // reserve space for the high level object
      final int reservedId = identity.reserve();
      // The no-arg constructor needs nothing from the parcel, so the model is created and placed
      // in its reserved slot before any field is read.
      model = new CreatePrimaryFragmentViewModel();
      identity.put(reservedId, model);
      model.userTagDefaultBackendValueGrapeType = parcel.readString();
      int suggestionCount = parcel.readInt();
      // A negative count restores null. A count of 0 gives an empty array, e.g. three strings were
      // written as 3 and then the three values.
      if (suggestionCount < 0) {
        suggestions = null;
      } else {
        String[] suggestionArray = new String[suggestionCount];
        for (int i = 0; i < suggestionCount; i++) {
          suggestionArray[i] = parcel.readString();
        }
        suggestions = suggestionArray;
      }
      model.userTagSuggestionsGrapeType = suggestions;
      model.userTagOtherBackendValueGrapeType = parcel.readString();
      int entryCount = parcel.readInt();
      if (entryCount < 0) {
        map = null;
      } else {
        // The map is presized from the entry count.
        HashMap<UserTag, TextInputUserTagViewModel> entries = new HashMap<>(MapsUtil.initialHashMapCapacity(entryCount));
        for (int i = 0; i < entryCount; i++) {
          String tagName = parcel.readString();
          // A null name turns back into a null key, matching how write stored it.
          UserTag userTag = (tagName == null ? null : UserTag.valueOf(tagName));
          // Nested reads share this identity collection, so a repeated tag view model comes back
          // as the same object.
          TextInputUserTagViewModel tagViewModel = TextInputUserTagViewModel$$Parcelable.read(parcel, identity);
          entries.put(userTag, tagViewModel);
        }
        map = entries;
      }
      model.mapViewModels = map;
      int backendValueCount = parcel.readInt();
      if (backendValueCount < 0) {
        backendValues = null;
      } else {
        String[] backendValueArray = new String[backendValueCount];
        for (int i = 0; i < backendValueCount; i++) {
          backendValueArray[i] = parcel.readString();
        }
        backendValues = backendValueArray;
      }
      model.userTagBackendValuesGrapeType = backendValues;
      model.nameText = parcel.readString();
      model.userTagBackendNotSetValueGrapeType = parcel.readString();
      model.done = parcel.readInt() == 1;
      model.fermentationStartDate = parcel.readLong();
      model.spinnerItemPosition = parcel.readInt();
      // The parcel's id is mapped only after every field has been read, so later occurrences of
      // this id return the finished model.
      identity.put(id, model);
      return model;
    }
  }

  public static final Parcelable.Creator<CreatePrimaryFragmentViewModel$$Parcelable> CREATOR = new Parcelable.Creator<CreatePrimaryFragmentViewModel$$Parcelable>() {
    public CreatePrimaryFragmentViewModel$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level unparcel starts with an empty identity collection, as writeToParcel does.
      return new CreatePrimaryFragmentViewModel$$Parcelable(read(parcel, new IdentityCollection()));
    }
    
    public CreatePrimaryFragmentViewModel$$Parcelable[] newArray(int size) {
      return new CreatePrimaryFragmentViewModel$$Parcelable[size];
    }
    
  }
  ;
}
