/*
 * Shows an image for one chamber of a task and lets the user discard it with back. The view model,
 * holding task id, chamber id and image path, is passed and restored Parceler-wrapped under
 * "ViewModel". An ImageCutEvent from the bus swaps in the path of the cut image, and on every
 * resume the image is loaded again if the task is marked as cut finished.
 */
package pelvitia.o_app_yeast.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import pelvitia.o_app_yeast.databinding.ImagePopUpCounterFragmentBinder;
import pelvitia.o_app_yeast.events.ImageCutEvent;
import pelvitia.o_app_yeast.utils.log.Log;
import pelvitia.o_app_yeast.viewModels.ImagePopUpCounterFragmentViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.parceler.Parcels;

public class ImagePopUpCounterFragment extends BaseFragment {

    private static final String TAG = "ImagePopUpCounterFrag";
    private ImagePopUpCounterFragmentViewModel viewModel;

    /**
     * The arguments carry only the model built from these three values; nothing else is stored.
     */
    public static ImagePopUpCounterFragment createInstance(long taskId, long chamberId,
                                                           String imagePath) {
        ImagePopUpCounterFragment fragment = new ImagePopUpCounterFragment();
        ImagePopUpCounterFragmentViewModel

                viewModel = new ImagePopUpCounterFragmentViewModel(taskId, chamberId, imagePath);
        Bundle bundle = new Bundle();
        bundle.putParcelable("ViewModel", Parcels.wrap(viewModel));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        ImagePopUpCounterFragmentBinder viewBinder =
                ImagePopUpCounterFragmentBinder.inflate(inflater, container, false);
        View view = viewBinder.getRoot();

        final Bundle arguments = getArguments();

        if (savedInstanceState != null) {
            viewModel = Parcels.unwrap(savedInstanceState.getParcelable("ViewModel"));
        } else {
            if (arguments != null) {
                viewModel = Parcels.unwrap(arguments.getParcelable("ViewModel"));
            } else {
                throw new IllegalStateException();
            }
        }

        // Views are bound into the model before data binding so the model can use them directly.
        ButterKnife.bind(viewModel, view);
        viewBinder.setViewModel(viewModel);

        viewModel.updateContext(parentActivity);

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("ViewModel", Parcels.wrap(viewModel));
    }

    @Override
    public void onBackPressed() {
        // Back is handed to the model's discard instead of the default pop.
        viewModel.doDiscard(getView());
    }

    /**
     * Default thread mode, so the handler runs on whatever thread posted the event.
     */
    @Subscribe
    public void displayImage(ImageCutEvent event) {
        Log.d(TAG, "goToPopupCounterFrag");
        viewModel.updateImage(event.imagePath);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only when the task's cut-finished flag is set; otherwise the image stays as it
        // was.
        if (viewModel.getTask().image_cut_finished == true) {
            viewModel.loadImage();
        }
    }
}
