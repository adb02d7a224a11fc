/*
 * Writes the view model's non-transient state into an Android Parcel and rebuilds it from one. An
 * IdentityCollection turns a repeated instance into a single id, so read can return the instance
 * it already built. The write order is: id, measurementsType, isSyncerBtn, finishedLoading, the
 * dictGet size and its strings, then showTagLayout. read must consume the fields in exactly this
 * order.
 */
package pelvitia.o_app_yeast.viewModels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashSet;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ListSingleBatchesFragmentViewModel$$Parcelable implements Parcelable, ParcelWrapper<ListSingleBatchesFragmentViewModel> {

	/**
	 * The wrapped instance that writeToParcel serializes and getParcel returns.
	 */
	private ListSingleBatchesFragmentViewModel viewModel;

	public ListSingleBatchesFragmentViewModel$$Parcelable(final ListSingleBatchesFragmentViewModel model) {
		viewModel = model;
	}

	@Override
	public void writeToParcel(final Parcel parcel, final int flags) {
		write(viewModel, parcel, flags, new IdentityCollection());
	}

	public static void write(final ListSingleBatchesFragmentViewModel model, final Parcel parcel, final int flags, final IdentityCollection identityMap) {
		// getKey gives -1 for an instance not yet written in this pass. Otherwise only its id is
		// written, and read turns that id back into the same object.
		final int identity = identityMap.getKey(model);
		if(identity != -1) {
			parcel.writeInt(identity);
		} else {
			// The new id goes first so that read can check it before any field.
			parcel.writeInt(identityMap.put(model));
			parcel.writeInt(model.measurementsType);
			// Booleans travel as 1 or 0 ints, and read turns them back with == 1.
			parcel.writeInt(model.isSyncerBtn ? 1 : 0);
			parcel.writeInt(model.finishedLoading ? 1 : 0);
			if(model.dictGet == null) {
				// -1 marks a null set, which keeps it apart from an empty set (size 0). For
				// example, {"a","b"} is written as 2, "a", "b" in iteration order.
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(model.dictGet.size());
				for(final String value : model.dictGet) {
					parcel.writeString(value);
				}
			}
			parcel.writeInt(model.showTagLayout ? 1 : 0);
		}
	}

	@Override
	public ListSingleBatchesFragmentViewModel getParcel() {
		return viewModel;
	}

	public static ListSingleBatchesFragmentViewModel read(final Parcel parcel, final IdentityCollection identityMap) {
		final HashSet<String> set;
		final int identity = parcel.readInt();
		if(identityMap.containsKey(identity)) {
			// An id that is reserved but not yet filled means the instance refers to itself before
			// it could be constructed.
			if(identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue." + "  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (ListSingleBatchesFragmentViewModel) identityMap.get(identity);
		}

		final int reservation = identityMap.reserve();
		final int measurementsType = parcel.readInt();
		// measurementsType is final and set only by the @ParcelConstructor, so it has to be read
		// before the object exists.
		final ListSingleBatchesFragmentViewModel model = new ListSingleBatchesFragmentViewModel(measurementsType);
		// The model is registered under its reserved slot right after construction, before the
		// remaining fields are read.
		identityMap.put(reservation, model);
		model.isSyncerBtn = parcel.readInt() == 1;
		model.finishedLoading = parcel.readInt() == 1;
		final int size = parcel.readInt();
		if(size < 0) {
			set = null;
		} else {
			// Strings go into a HashSet, so any duplicates in the parcel collapse into one entry.
			set = new HashSet<>(size);
			for(int i = 0; i < size; ++i) {
				final String value = parcel.readString();
				set.add(value);
			}
		}
		model.dictGet = set;
		model.showTagLayout = parcel.readInt() == 1;
		// The model is also stored under the written id, so later back-references in the same
		// parcel resolve to this instance.
		identityMap.put(identity, model);
		return model;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<ListSingleBatchesFragmentViewModel$$Parcelable> CREATOR = new Parcelable.Creator<ListSingleBatchesFragmentViewModel$$Parcelable>() {
		@Override
		public ListSingleBatchesFragmentViewModel$$Parcelable createFromParcel(final Parcel parcel) {
			// Each top-level parcel gets a fresh IdentityCollection, so ids resolve only within
			// that one parcel.
			return new ListSingleBatchesFragmentViewModel$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public ListSingleBatchesFragmentViewModel$$Parcelable[] newArray(final int size) {
			return new ListSingleBatchesFragmentViewModel$$Parcelable[size];
		}
	};
}
