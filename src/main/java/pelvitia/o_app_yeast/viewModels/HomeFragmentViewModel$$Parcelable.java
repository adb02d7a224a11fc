/*
 * Writes and restores a HomeFragmentViewModel through an Android Parcel by recording only its
 * identity, because the model carries no parcelled state. writeToParcel and the CREATOR start a
 * fresh IdentityCollection and call the static write and read methods. Both methods share the same
 * layout: one int key per instance.
 */
package pelvitia.o_app_yeast.viewModels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HomeFragmentViewModel$$Parcelable
    implements Parcelable, ParcelWrapper<HomeFragmentViewModel>
{

  private HomeFragmentViewModel viewModel;

  public final static Parcelable.Creator<pelvitia.o_app_yeast.viewModels.HomeFragmentViewModel$$Parcelable> CREATOR = new Creator<HomeFragmentViewModel$$Parcelable>() {


    @Override
    public HomeFragmentViewModel$$Parcelable[] newArray(int size) {
      return new HomeFragmentViewModel$$Parcelable[size] ;
    }

    @Override
    public HomeFragmentViewModel$$Parcelable createFromParcel(Parcel parcel) {
      return new HomeFragmentViewModel$$Parcelable(read(parcel, new IdentityCollection()));
    }

  }
  ;

  public HomeFragmentViewModel$$Parcelable(HomeFragmentViewModel model) {
    viewModel = model;
  }

  @Override
  public int describeContents() {
    return  0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(viewModel, parcel, flags, new IdentityCollection());
  }

  public static void write(HomeFragmentViewModel model, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(model);
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      identity = identityMap .put(model);
      parcel .writeInt(identity);
    }
  }

  @Override
  public HomeFragmentViewModel getParcel() {
    return viewModel;
  }

  /**
   * Reading never restores a context or preference listener; the instance comes from the
   * no-argument constructor. updateContext must therefore be called before its bindable getters or
   * click handlers are used.
   */
  public static HomeFragmentViewModel read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel .readInt();
    if (identityMap .containsKey(identity)) {
      if (identityMap .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((HomeFragmentViewModel) identityMap .get(identity));
    } else {
      // The key is reserved and the object is stored under it before the parcel's identity is
      // mapped. This matches the pattern that lets read detect an instance that is still being
      // built.
      int reservedKey = identityMap .reserve();
      HomeFragmentViewModel homeFragmentViewModel = new HomeFragmentViewModel();
      identityMap.put(reservedKey, homeFragmentViewModel);
      identityMap.put(identity, homeFragmentViewModel);
      return homeFragmentViewModel;
    }
  }

}
