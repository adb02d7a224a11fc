/*
 * Copies the view model's two batch ids, its optional reference flag and its reference name into
 * an Android Parcel, and rebuilds the model from them. An IdentityCollection lets an instance
 * already written appear again as just its integer key. write and read must handle the fields in
 * the same order: identity, primaryBatchId, referencePrimaryBatchId, flag marker (plus value),
 * then name. Private fields are reached by reflection through InjectionUtil. read builds the
 * object with its constructor from primaryBatchId, so the data that constructor loads is rebuilt
 * rather than carried in the parcel.
 */
package pelvitia.o_app_yeast.viewModels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PrimaryDetailsFragmentViewModel$$Parcelable implements Parcelable, ParcelWrapper<pelvitia.o_app_yeast.viewModels.PrimaryDetailsFragmentViewModel> {

	/**
	 * Instance returned by getParcel and written by writeToParcel.
	 */
	private PrimaryDetailsFragmentViewModel viewModel;

	public static final Parcelable.Creator<PrimaryDetailsFragmentViewModel$$Parcelable> CREATOR = new Creator<PrimaryDetailsFragmentViewModel$$Parcelable>() {

		public PrimaryDetailsFragmentViewModel$$Parcelable createFromParcel(Parcel parcel) {
			// Each unparcel starts an empty identity map, so shared instances are resolved only
			// within this one parcel.
			return new PrimaryDetailsFragmentViewModel$$Parcelable(read(parcel, new IdentityCollection()));
		}

		public PrimaryDetailsFragmentViewModel$$Parcelable[] newArray(int size) {
			return new PrimaryDetailsFragmentViewModel$$Parcelable[size];
		}

	};

	public PrimaryDetailsFragmentViewModel$$Parcelable(PrimaryDetailsFragmentViewModel model) {
		viewModel = model;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		write(viewModel, parcel, flags, new IdentityCollection());
	}

	public static void write(PrimaryDetailsFragmentViewModel model, Parcel parcel, int flags, IdentityCollection identityMap) {
		// getKey gives -1 for a model not yet written in this pass; otherwise only the key is
		// written, and read maps it back to the earlier instance.
		int identity = identityMap.getKey(model);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			parcel.writeInt(identityMap.put(model));
			parcel.writeLong(model.primaryBatchId);
			parcel.writeLong(model.referencePrimaryBatchId);
			// Null is written as -1 alone and a value as 1 followed by 1 or 0, so read must
			// consume one or two ints to stay in step.
			if ((Boolean) InjectionUtil.getField(Boolean.class, PrimaryDetailsFragmentViewModel.class, model, "isReferenceSelected") == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				parcel.writeInt(((Boolean) InjectionUtil.getField(Boolean.class, PrimaryDetailsFragmentViewModel.class, model, "isReferenceSelected")) ? 1 : 0);
			}
			parcel.writeString((String) InjectionUtil.getField(String.class, PrimaryDetailsFragmentViewModel.class, model, "referencePrimaryBatchName"));
		}
	}

	public int describeContents() {
		return 0;
	}

	public PrimaryDetailsFragmentViewModel getParcel() {
		return viewModel;
	}

	public static PrimaryDetailsFragmentViewModel read(Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				// A reserved key means this instance is still being built further up the call
				// chain, so returning it would hand out a half-built object.
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (PrimaryDetailsFragmentViewModel) identityMap.get(identity);
		} else {
			// The key is reserved before any fields are read, so a nested reference back to this
			// object is caught as a loop above.
			int reservedKey = identityMap.reserve();
			long primaryBatchId = parcel.readLong();
			PrimaryDetailsFragmentViewModel model = new PrimaryDetailsFragmentViewModel(primaryBatchId);
			identityMap.put(reservedKey, model);
			model.referencePrimaryBatchId = parcel.readLong();
			// A negative marker gives null and reads nothing more; otherwise the next int is the
			// flag, with 1 meaning true.
			Boolean isReferenceSelected = parcel.readInt() < 0 ? null : parcel.readInt() == 1;
			InjectionUtil.setField(PrimaryDetailsFragmentViewModel.class, model, "isReferenceSelected", isReferenceSelected);
			InjectionUtil.setField(PrimaryDetailsFragmentViewModel.class, model, "referencePrimaryBatchName", parcel.readString());
			// Registered under the identity read from the parcel, so later occurrences of that key
			// resolve to this same object.
			identityMap.put(identity, model);
			return model;
		}
	}

}
