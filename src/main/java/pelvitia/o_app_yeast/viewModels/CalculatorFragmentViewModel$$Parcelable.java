/*
 * Converts a CalculatorFragmentViewModel to and from an Android Parcel for Parceler, keeping
 * object identity through an IdentityCollection. write gives each new instance an integer key and
 * writes that key before its fields; an instance already in the map is written as its key alone.
 * read takes that key first and returns an instance already in the map, or builds a new one from
 * the batch id and fills the remaining fields. read must take fields in exactly the order write
 * puts them, so a field added to one method has to go in the same place in the other.
 */
package pelvitia.o_app_yeast.viewModels;

import android.os.Parcel;
import android.os.Parcelable;

import pelvitia.o_app_yeast.utils.BeerMath$CalcVolumesData$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CalculatorFragmentViewModel$$Parcelable
    implements Parcelable, ParcelWrapper<CalculatorFragmentViewModel>
{

  /**
   * The instance this wrapper carries; getParcel returns it and writeToParcel serializes it.
   */
  private CalculatorFragmentViewModel viewModel;
  public final static Creator<CalculatorFragmentViewModel$$Parcelable> CREATOR = new Creator<CalculatorFragmentViewModel$$Parcelable>() {


    @Override
    public CalculatorFragmentViewModel$$Parcelable createFromParcel(Parcel parcel) {
      // A fresh IdentityCollection for each top-level read keeps keys from another parcel from
      // matching.
      return new CalculatorFragmentViewModel$$Parcelable(CalculatorFragmentViewModel$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public CalculatorFragmentViewModel$$Parcelable[] newArray(int size) {
      return new CalculatorFragmentViewModel$$Parcelable[size] ;
    }

  }
  ;

  public CalculatorFragmentViewModel$$Parcelable(CalculatorFragmentViewModel model) {
    viewModel = model;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    write(viewModel, parcel, flags, new IdentityCollection());
  }

  public static void write(CalculatorFragmentViewModel object, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey gives -1 for an object not yet written; otherwise only its key is written, and read
    // looks the object up in the map.
    int identity = identityMap .getKey(object);
    if (identity != -1) {
      parcel .writeInt(identity);
      return;
    }
    // put gives the object a new key, written ahead of its fields so read sees it as the first
    // int.
    parcel .writeInt(identityMap .put(object));
    parcel .writeLong(object.batchId);
    parcel .writeString(object.yeastVolumeMililiter);
    parcel .writeString(object.yeastVolumeBarrel);
    parcel .writeString(object.yeastVolumeLiter);
    // The nested data shares identityMap, so an instance it refers to more than once comes back as
    // a single object.
    BeerMath$CalcVolumesData$$Parcelable.write(object.calcVolumesData, parcel, flags, identityMap);
    parcel .writeString(object.yeastVolumePound);
    parcel .writeString(object.yeastVolumeGram);
    // Booleans go out as 1 or 0; read maps exactly 1 back to true.
    parcel .writeInt(object.showExtra  ? 1 : 0);
    parcel .writeInt(object.changeConText  ? 1 : 0);
    parcel .writeString(object.yeastVolumeGallon);
    parcel .writeInt(object.finishedLoading  ? 1 : 0);
    parcel .writeString(object.yeastVolumeHectoliter);
    parcel .writeInt(object.rightYeastWortRelation  ? 1 : 0);
    parcel .writeString(object.yeastVolumeOunce);
    parcel .writeString(object.targetVolume);
    parcel .writeInt(object.changePitchRateText  ? 1 : 0);
    parcel .writeString(object.yeastVolume);
    parcel .writeString(object.yeastVolumeKilogram);
  }

  @Override
  public CalculatorFragmentViewModel getParcel() {
    return viewModel;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static CalculatorFragmentViewModel read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel .readInt();
    if (identityMap .containsKey(identity)) {
      // A reserved key belongs to an instance that is still being built, so a reference back to it
      // cannot be resolved yet.
      if (identityMap .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((CalculatorFragmentViewModel) identityMap .get(identity));
    }
    // The slot is reserved before any field is read and filled right after construction.
    int reservation = identityMap .reserve();
    long batchId = parcel .readLong();
    // batchId is read first because the constructor needs it.
    CalculatorFragmentViewModel calculatorFragmentViewModel = new CalculatorFragmentViewModel(batchId);
    identityMap .put(reservation, calculatorFragmentViewModel);
    calculatorFragmentViewModel.yeastVolumeMililiter = parcel .readString();
    calculatorFragmentViewModel.yeastVolumeBarrel = parcel .readString();
    calculatorFragmentViewModel.yeastVolumeLiter = parcel .readString();
    calculatorFragmentViewModel.calcVolumesData = BeerMath$CalcVolumesData$$Parcelable.read(parcel, identityMap);
    calculatorFragmentViewModel.yeastVolumePound = parcel .readString();
    calculatorFragmentViewModel.yeastVolumeGram = parcel .readString();
    calculatorFragmentViewModel.showExtra = (parcel .readInt()==1);
    calculatorFragmentViewModel.changeConText = (parcel .readInt()==1);
    calculatorFragmentViewModel.yeastVolumeGallon = parcel .readString();
    calculatorFragmentViewModel.finishedLoading = (parcel .readInt()==1);
    calculatorFragmentViewModel.yeastVolumeHectoliter = parcel .readString();
    calculatorFragmentViewModel.rightYeastWortRelation = (parcel .readInt()==1);
    calculatorFragmentViewModel.yeastVolumeOunce = parcel .readString();
    calculatorFragmentViewModel.targetVolume = parcel .readString();
    calculatorFragmentViewModel.changePitchRateText = (parcel .readInt()==1);
    calculatorFragmentViewModel.yeastVolume = parcel .readString();
    calculatorFragmentViewModel.yeastVolumeKilogram = parcel .readString();
    // Storing the instance under the key from the parcel lets later back-references in the same
    // parcel resolve to it.
    identityMap .put(identity, calculatorFragmentViewModel);
    return calculatorFragmentViewModel;
  }

}
