/*
 * Lets the user edit detections on the image of one chamber of a task. Touches on the image are
 * turned into fractions of the image size and passed to the view model; the results of saving the
 * edits come back as sticky EventBus events delivered on the main thread. A fresh fragment clears
 * old sticky events of both kinds so a result left from earlier is not delivered at once; a
 * recreated fragment keeps them so a result that arrived during recreation still reaches the
 * model. Back is handed to the model's close.
 */
package pelvitia.o_app_yeast.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import pelvitia.o_app_yeast.databinding.DetectionsEditorFragmentBinder;
import pelvitia.o_app_yeast.events.DetectionsUpdatedEvent;
import pelvitia.o_app_yeast.events.NetworkErrorEvent;
import pelvitia.o_app_yeast.utils.BusHelper;
import pelvitia.o_app_yeast.utils.log.Log;
import pelvitia.o_app_yeast.viewModels.DetectionsEditorFragmentViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

public class DetectionsEditorFragment extends BaseFragment {

    private static final String TAG = "DetectionsEditorFrag";
    private DetectionsEditorFragmentViewModel viewModel;

    public static DetectionsEditorFragment createInstance(long taskId, long chamberId) {
        DetectionsEditorFragment fragment = new DetectionsEditorFragment();
        DetectionsEditorFragmentViewModel vm =
                new DetectionsEditorFragmentViewModel(taskId, chamberId);
        Bundle args = new Bundle();
        args.putParcelable("ViewModel", Parcels.wrap(vm));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        DetectionsEditorFragmentBinder viewBinder =
                DetectionsEditorFragmentBinder.inflate(inflater, container, false);

        View view = viewBinder.getRoot();

        final Bundle arguments = getArguments();

        // Only on first creation; after recreation a pending save result must survive.
        if (savedInstanceState == null) {
            BusHelper.removeAllStickyEvents(DetectionsUpdatedEvent.class, NetworkErrorEvent.class);
        }

        if (savedInstanceState != null) {
            viewModel = Parcels.unwrap(savedInstanceState.getParcelable("ViewModel"));
        } else {
            if (arguments != null) {
                viewModel = Parcels.unwrap(arguments.getParcelable("ViewModel"));
            } else {
                throw new IllegalStateException();
            }
        }

        viewBinder.setViewModel(viewModel);

        //handle touches, pass image coordinates to viewModel
        handleTouches(viewBinder.imageView);
        //pass context to model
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
        viewModel.close(getView());
    }

    /**
     * Being sticky, an event posted before this subscriber registers is still delivered once it
     * does; this event is not removed, unlike the network error.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDetectionsUpdatedEvent(DetectionsUpdatedEvent event) {
        Log.d(TAG, "received DetectionsUpdatedEvent, task id = " + event.taskId);
        viewModel.onSavingDetectionsCompleted(event.taskId);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onNetworkErrorEvent(NetworkErrorEvent event) {
        Log.w(TAG,
                "received NetworkErrorEvent, failed to save detections changes!");
        // Removed so the same failure is not delivered again the next time a subscriber registers.
        BusHelper.removeAllStickyEvents(NetworkErrorEvent.class);
        viewModel.onSavingDetectionsError();
    }

    //region touch handling

    private void handleTouches(ImageView imageView) {
        imageView.setOnTouchListener((view1, event) -> {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP) {
                //touch coordinates relative to image dimensions
                float x = event.getX() / imageView.getWidth();
                float y = event.getY() / imageView.getHeight();

                viewModel.onImageTouchUp(x, y);
            }
            // Consuming ACTION_DOWN is what makes the view receive the later ACTION_UP; returning
            // false would lose the tap.
            return true; //consume every touch event
        });
    }
    //endregion
}
