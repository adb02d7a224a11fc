/*
 * Screen for a batch in progress. createInstance builds a view model for the batch id and wraps it
 * into the arguments with Parceler. onCreateView restores the view model from saved state first,
 * then from arguments, binds it to the inflated layout and asks it to refresh its UI and tag
 * views. onSaveInstanceState writes the same view model back, so its state survives recreation.
 * Back either closes the tag editor or, on a second press within three seconds, marks the batch
 * aborted by the user and returns home. Image cut and upload events trigger a UI refresh.
 */
package pelvitia.o_app_yeast.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.databinding.SampleDetailsBinder;
import pelvitia.o_app_yeast.events.ImageCutEvent;
import pelvitia.o_app_yeast.events.ImageUploadEvent;
import pelvitia.o_app_yeast.network.models.handler.State;
import pelvitia.o_app_yeast.utils.log.Log;
import pelvitia.o_app_yeast.viewModels.BatchDetailsFragmentViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.parceler.Parcels;

public class BatchDetailsFragment extends BaseFragment {

    private static final String TAG = "SampleDetailsFragment";

    private BatchDetailsFragmentViewModel viewModel;
    /**
     * Time of the last back press in milliseconds. It starts at 0, so the first press always falls
     * into the toast branch.
     */
    private long mBackPressedAt;

    public static BatchDetailsFragment createInstance(long batchId) {
        BatchDetailsFragment fragment = new BatchDetailsFragment();

        final BatchDetailsFragmentViewModel model = new BatchDetailsFragmentViewModel(batchId);

        Bundle args = new Bundle();
        args.putParcelable(VIEW_MODEL_KEY, Parcels.wrap(model));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Log.d(TAG, "onCreateView");
        super.onCreateView(inflater, container, savedInstanceState);

        // resize the window when the keyboard is shown
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        final SampleDetailsBinder binder = SampleDetailsBinder.inflate(inflater, container, false);
        final View rootView = binder.getRoot();

        // get view model
        final Bundle args = getArguments();
        // Saved state takes precedence, so changes made since creation survive rotation. With
        // neither source the view model cannot be obtained and the fragment fails fast.
        if (savedInstanceState != null) {
            viewModel = Parcels.unwrap(savedInstanceState.getParcelable(VIEW_MODEL_KEY));
        } else if (args != null) {
            viewModel = Parcels.unwrap(args.getParcelable(VIEW_MODEL_KEY));
        } else {
            throw new IllegalStateException();
        }

        // Views are bound into the view model itself, so it must be unwrapped before this call.
        ButterKnife.bind(viewModel, rootView);
        binder.setViewModel(viewModel);

        System.gc(); // recommend garbage collection

        // An unwrapped view model has no activity reference, so one is supplied on each creation
        // before updateUI uses it.
        viewModel.updateContext(parentActivity); // update the context every time
        viewModel.updateUI();

        viewModel.createTagView(); // fill the layout with Tag views

        parentActivity.getSupportActionBar().setTitle(getString(R.string.batchDetailsFragmentTitle));

        return rootView;
    }

    @Override
    public void onBackPressed() {

        if (viewModel.getShowTagLayout()) {
            // if the user is in the Tag editor mode, then just cancel the Tag editor layout
            viewModel.setShowTagLayout(false);
            return;
        } else if ((mBackPressedAt + 3000) > System.currentTimeMillis()) {
            // if the user is in the standard mode
            viewModel.updateBatchState(State.ABORTED_BY_USER);

            HomeFragment fragment = HomeFragment.createInstance();
            parentActivity.changeFragment(fragment, false);

        } else {
            Toast.makeText(getContext(), getString(R.string.tap_again_abort), Toast.LENGTH_SHORT).show();
        }
        // The time is stored after both non-returning branches. A press at t=10000 shows the toast
        // and records 10000; a press at t=12000 then passes 13000 > 12000 and aborts, while one at
        // t=14000 would show the toast again. The tag-editor branch returns before this line, so
        // closing the editor does not count as a first press.
        mBackPressedAt = System.currentTimeMillis();
    }

    // to save viewModel before orientation changes
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Saved under the same key the arguments use, which onCreateView checks first on
        // recreation.
        savedInstanceState.putParcelable(VIEW_MODEL_KEY, Parcels.wrap(viewModel));
    }

    @Subscribe
    public void onImageCutEvent(final ImageCutEvent event) {
        Log.d(TAG, "onImageCutEvent(), imagePath = " + event.imagePath);
        viewModel.updateUI();
    }

    @Subscribe
    public void onImageUploadEvent(final ImageUploadEvent event) {
        Log.d(TAG, "onImageUploadEvent()");
        viewModel.updateUI();
    }
}
