/*
 * Previews a captured image either for a task, optionally to be cut, or for a calibration
 * directory; two public factories build the matching model and a private one wraps it in the
 * arguments. On view creation the model loads the image. A saved-image event starts a quality
 * check, swaps the image and enables the button; the check's result arrives later as a map keyed
 * by image path and decides whether the button stays enabled and which warning is shown. Back
 * discards through the model.
 */
package pelvitia.o_app_yeast.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.databinding.ImagePopUpFragmentBinder;
import pelvitia.o_app_yeast.events.ImageQualityCheckEvent;
import pelvitia.o_app_yeast.events.ImageSavedEvent;
import pelvitia.o_app_yeast.utils.log.Log;
import pelvitia.o_app_yeast.viewModels.ImagePopUpFragmentViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.parceler.Parcels;

public class ImagePopUpFragment extends BaseFragment {

    private static final String TAG = "ImagePopUpFragment";
    private ImagePopUpFragmentViewModel viewModel;

    public static ImagePopUpFragment createInstance(long taskId, String imagePath, boolean cutIt){
        return createInstance(ImagePopUpFragmentViewModel.create(taskId, imagePath, cutIt));
    }

    public static ImagePopUpFragment createInstanceForCalibration(String calibDirPath,
                                                                  String imagePath){
        return createInstance(ImagePopUpFragmentViewModel.createForCalibration(calibDirPath,
                imagePath));
    }

    /**
     * Shared by both factories so the bundle key stays the one onCreateView reads.
     */
    private static ImagePopUpFragment createInstance(ImagePopUpFragmentViewModel viewModel){
        ImagePopUpFragment fragment = new ImagePopUpFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("ViewModel", Parcels.wrap(viewModel));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        super.onCreateView(inflater, container, savedInstanceState);
        ImagePopUpFragmentBinder viewBinder =
                ImagePopUpFragmentBinder.inflate(inflater, container, false);
        View view = viewBinder.getRoot();

        final Bundle arguments = getArguments();

        if (savedInstanceState != null) {
            viewModel = Parcels.unwrap(savedInstanceState.getParcelable("ViewModel"));
        } else {
            if(arguments != null){
                viewModel = Parcels.unwrap(arguments.getParcelable("ViewModel"));
            } else {
                throw new IllegalStateException();
            }
        }

        ButterKnife.bind(viewModel, view);
        viewBinder.setViewModel(viewModel);

        viewModel.updateContext(parentActivity);

        // Loaded on every view creation, including after recreation.
        viewModel.loadImage();

        return view;
    }

//region modes
    @Retention(RetentionPolicy.SOURCE)
    public @interface Mode {
        int BATCH = 0;
        int CALIBRATE = 1;
    }
//endregion

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("ViewModel", Parcels.wrap(viewModel));
    }

    @Override
    public void onBackPressed() {
        viewModel.doDiscard(getView());
    }

    @Subscribe
    public void displayImage (ImageSavedEvent event){
        Log.d(TAG, "goToPopupFragment");
        viewModel.checkImageQuality(event.imagePath);
        viewModel.updateImage(event.imagePath);
        // The button is enabled straight away; the later quality result may disable it again.
        viewModel.setBtnActive(true);
    }

    @Subscribe
    public void getImageQuality(HashMap<String, ImageQualityCheckEvent> qualityMap){
        // The map may hold results for other images; only the entry for the image now shown
        // counts, and if it is absent nothing changes.
        ImageQualityCheckEvent qualityMetrics = qualityMap.get(viewModel.getImagePath());
        if(qualityMetrics == null) return;
        boolean sharp = (qualityMetrics.sharpness > 0.) ? true : false;
        boolean langOVorladen = (qualityMetrics.percentEdges < 15.) ? true : false;
        boolean jesusForladen = (qualityMetrics.percentEdges < .035) ? true : false;
        double percdeg = qualityMetrics.percentEdges;

        // Accepted if sharpness is positive and edges are under 15 percent, or if edges are under
        // 0.035 whatever the sharpness. Example: sharpness 0 and edges 0.02 passes; sharpness 0.5
        // and edges 20 does not.
        if((sharp && langOVorladen) || jesusForladen){
            viewModel.setBtnActive(true);
            return;
        }
        
        // Reached when not sharp and edges are at least 0.035, for example sharpness 0 and edges
        // 5: the button is disabled.
        if(sharp == false){
            //show toast, btn not active
            Toast.makeText(parentActivity, getString(R.string.bad_quality_sharpness),
                    Toast.LENGTH_LONG).show();
            viewModel.setBtnActive(false);
            return;
        }

        // Sharp but 15 percent or more edges, for example sharpness 1 and edges 20: a warning
        // only, and the button keeps the state set by the saved-image event.
        if(langOVorladen == false){
            //show toast, btn passive
            Toast.makeText(parentActivity, getString(R.string.too_many_edges),
                    Toast.LENGTH_LONG).show();
            return;
        }
    }
}
