/*
 * Wraps a LoginFragmentViewModel so it can travel in an Android Parcel, writing and reading its
 * email, password, app_version and count by hand. CREATOR rebuilds a wrapper from a parcel through
 * read, and writeToParcel goes through write. Each call starts a fresh IdentityCollection, so
 * within one pass an instance met a second time is sent only as its identity number. write and
 * read must keep the same field order.
 */
package pelvitia.o_app_yeast.viewModels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LoginFragmentViewModel$$Parcelable implements Parcelable, ParcelWrapper<LoginFragmentViewModel> {

	private LoginFragmentViewModel viewModel;
	public static final Parcelable.Creator<LoginFragmentViewModel$$Parcelable> CREATOR = new Parcelable.Creator<LoginFragmentViewModel$$Parcelable>() {
		@Override
		public LoginFragmentViewModel$$Parcelable createFromParcel(Parcel parcel) {
			return new LoginFragmentViewModel$$Parcelable(LoginFragmentViewModel$$Parcelable.read(parcel, new IdentityCollection()));
		}

		@Override
		public LoginFragmentViewModel$$Parcelable[] newArray(int size) {
			return new LoginFragmentViewModel$$Parcelable[size];
		}
	};

	public LoginFragmentViewModel$$Parcelable(LoginFragmentViewModel wrappedViewModel) {
		viewModel = wrappedViewModel;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(viewModel, parcel, flags, new IdentityCollection());
	}

	public static void write(LoginFragmentViewModel model, Parcel parcel, int flags, IdentityCollection identityMap) {
		// A result of -1 means the model has not been written yet; a known model is sent as its
		// identity alone.
		int identity = identityMap.getKey(model);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			parcel.writeInt(identityMap.put(model));
			// The order here must match read: password, app_version, count, email.
			parcel.writeString(model.password);
			parcel.writeString(model.app_version);
			parcel.writeInt(model.count);
			parcel.writeString(model.email);
		}
	}

	@Override
	public LoginFragmentViewModel getParcel() {
		return viewModel;
	}

	public static LoginFragmentViewModel read(Parcel parcel, IdentityCollection identityMap) {
		LoginFragmentViewModel model;
		int identity = parcel.readInt();
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (LoginFragmentViewModel) identityMap.get(identity);
		}

		// The slot is reserved before the fields are read, so a nested reference back to this
		// model hits the isReserved check above.
		int reservation = identityMap.reserve();
		model = new LoginFragmentViewModel();
		identityMap.put(reservation, model);
		model.password = parcel.readString();
		model.app_version = parcel.readString();
		model.count = parcel.readInt();
		model.email = parcel.readString();
		identityMap.put(identity, model);
		return model;
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
