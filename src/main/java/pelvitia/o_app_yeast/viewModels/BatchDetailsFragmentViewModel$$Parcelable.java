/*
 * Flattens a BatchDetailsFragmentViewModel into an Android Parcel and rebuilds it, using the
 * org.parceler runtime. The Creator and writeToParcel each start a fresh IdentityCollection, so an
 * instance reached twice in one write is stored once and comes back as the same object. write and
 * read must handle the fields in exactly the same order: batchId, sample name, the nested dilution
 * model, measurement date, suggestion set, three flags, comment, fermentation start and tag map.
 * Collections use a size prefix, with -1 for null.
 */
package pelvitia.o_app_yeast.viewModels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BatchDetailsFragmentViewModel$$Parcelable
    implements Parcelable, ParcelWrapper<pelvitia.o_app_yeast.viewModels.BatchDetailsFragmentViewModel>
{

  /**
   * The wrapped instance that writeToParcel serializes and getParcel returns.
   */
  private pelvitia.o_app_yeast.viewModels.BatchDetailsFragmentViewModel viewModel;

  public final static Parcelable.Creator<BatchDetailsFragmentViewModel$$Parcelable> CREATOR = new Parcelable.Creator<BatchDetailsFragmentViewModel$$Parcelable>() {


    @Override
    public pelvitia.o_app_yeast.viewModels.BatchDetailsFragmentViewModel$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level unparcel gets its own identity map, so shared references are only resolved
      // within one parcel.
      return new pelvitia.o_app_yeast.viewModels.BatchDetailsFragmentViewModel$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public pelvitia.o_app_yeast.viewModels.BatchDetailsFragmentViewModel$$Parcelable[] newArray(int size) {
      return new pelvitia.o_app_yeast.viewModels.BatchDetailsFragmentViewModel$$Parcelable[size] ;
    }

  }
  ;

  public BatchDetailsFragmentViewModel$$Parcelable(pelvitia.o_app_yeast.viewModels.BatchDetailsFragmentViewModel value) {
        viewModel = value;
  }

    @Override
  public int describeContents() {
    return  0;
  }

    @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(viewModel, parcel, flags, new IdentityCollection());
  }

  public static void write(pelvitia.o_app_yeast.viewModels.BatchDetailsFragmentViewModel value, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means this instance has not been written yet in this pass. Any other key means it was
    // written earlier, and only that key is emitted.
    int key = identityMap.getKey(value);
    if ( key != -1 ) {
          parcel.writeInt(key);
    } else {
          // The newly assigned key goes first so that read can tell a new instance from a
          // back-reference.
          parcel.writeInt(identityMap.put(value));
          // batchId must be written first because read passes it to the constructor before any
          // other field is read.
          parcel.writeLong(value.batchId);
          parcel.writeString(value.sampleNameText);
          // The nested model shares identityMap, so references between the two objects survive the
          // round trip.
          DilutionInPartsViewModel$$Parcelable.write(value.dilutionInPartsViewModel, parcel, flags, identityMap);
          parcel.writeLong(value.measurementTakenDate);
          // A null set is written as -1 and an empty set as 0, so read can restore the two cases
          // differently.
          if ( value.dictGet == null) {
                parcel.writeInt(-1);
          } else {
                parcel.writeInt(value.dictGet.size());
                for ( String dictEntry : value.dictGet ) {
                      parcel.writeString(dictEntry);
                }
          }
          // Booleans are stored as 1 or 0 ints, and read treats only 1 as true.
          parcel.writeInt(value.finishedLoading ? 1 : 0);
          parcel.writeInt(value.hasStartedUpdatingUI ? 1 : 0);
          parcel.writeInt(value.showTagLayout ? 1 : 0);
          parcel.writeString(value.commentText);
          parcel.writeLong(value.fermentationStartDate);
          if ( value.tags == null) {
                parcel.writeInt(-1);
          } else {
                parcel.writeInt(value.tags.size());
                // Each entry is written as its key, then the value list's size (or -1 for null),
                // then every value.
                for ( java.util.Map.Entry<String, java.util.List<String>> entry : value.tags.entrySet() ) {
                      parcel.writeString(entry.getKey());
                      if ( entry.getValue() == null) {
                            parcel.writeInt(-1);
                      } else {
                            parcel.writeInt(entry.getValue().size());
                            for ( String tagValue : entry.getValue() ) {
                                  parcel.writeString(tagValue);
                            }
                      }
                }
          }
    }
  }

    @Override
  public pelvitia.o_app_yeast.viewModels.BatchDetailsFragmentViewModel getParcel() {
    return viewModel;
  }

  public static pelvitia.o_app_yeast.viewModels.BatchDetailsFragmentViewModel read(Parcel parcel, IdentityCollection identityMap) {
    // The first int is either a new key or a back-reference, matching the branch in write.
    int identity = parcel.readInt();
    pelvitia.o_app_yeast.viewModels.BatchDetailsFragmentViewModel value_;
    if ( identityMap.containsKey(identity)) {
      // A reserved but unfilled key means this instance is still being built higher up the same
      // read, so the parcel contains a cycle that cannot be resolved through the constructor.
      if ( identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      value_ = (pelvitia.o_app_yeast.viewModels.BatchDetailsFragmentViewModel) identityMap.get(identity);
    } else {
          // The slot is reserved before construction so that a nested read which loops back here
          // hits the isReserved check.
          int reservation = identityMap.reserve();
          long batchId = parcel.readLong();
          // The constructor loads the batch by id and sets both dates. The readLong calls below
          // then overwrite those dates with the parcelled values.
          pelvitia.o_app_yeast.viewModels.BatchDetailsFragmentViewModel viewModel = new pelvitia.o_app_yeast.viewModels.BatchDetailsFragmentViewModel(batchId);
          identityMap.put(reservation, viewModel);
          viewModel.sampleNameText = parcel.readString();
          viewModel.dilutionInPartsViewModel = DilutionInPartsViewModel$$Parcelable.read(parcel, identityMap);
          viewModel.measurementTakenDate = parcel.readLong();
          // A negative size restores null. Otherwise the set is presized and filled with setSize
          // strings.
          int setSize = parcel.readInt();
          java.util.Set<String> dictSet;
          if ( setSize < 0) {
                dictSet = null;
          } else {
                dictSet = new java.util.HashSet<String>(setSize);
                for ( int i = 0; i < setSize; i++ ) {
                      String dictEntry;
                      dictEntry = parcel.readString();
                      dictSet.add(dictEntry);
                }
          }
          viewModel.dictGet = dictSet;
          viewModel.finishedLoading = parcel.readInt() == 1;
          viewModel.hasStartedUpdatingUI = parcel.readInt() == 1;
          viewModel.showTagLayout = parcel.readInt() == 1;
          viewModel.commentText = parcel.readString();
          viewModel.fermentationStartDate = parcel.readLong();
          int mapSize = parcel.readInt();
          HashMap<String, java.util.List<String>> tagMap;
          if ( mapSize < 0) {
                tagMap = null;
          } else {
                // The map is presized from the entry count, and a negative count restores null.
                tagMap = new HashMap<>(MapsUtil.initialHashMapCapacity(mapSize));
                for ( int i = 0; i < mapSize; i++ ) {
                      String tagKey;
                      tagKey = parcel.readString();
                      java.util.List<String> tagValues;
                      int listSize = parcel.readInt();
                      if ( listSize < 0) {
                            tagValues = null;
                      } else {
                            tagValues = new java.util.ArrayList<String>(listSize);
                            for ( int j = 0; j < listSize; j++ ) {
                                  String tagValue;
                                  tagValue = parcel.readString();
                                  tagValues.add(tagValue);
                            }
                      }
                      tagMap.put(tagKey, tagValues);
                }
          }
          viewModel.tags = tagMap;
          value_ = viewModel;
          // The finished instance is registered under the parcel's own key, so later
          // back-references to it resolve.
          identityMap.put(identity, value_);
    }
    return value_;
  }

}
