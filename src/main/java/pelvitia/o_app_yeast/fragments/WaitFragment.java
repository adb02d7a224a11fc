/*
 * Shows a waiting screen for a single batch until that batch is reported finished, then replaces
 * itself with the batch result screen. The view model holding the batch id travels in the fragment
 * arguments through Parceler, is saved into the instance state, and on each view creation is
 * unwrapped, bound to the inflated layout and given the parent activity. EventBus subscriptions,
 * all sticky and run on the main thread, pass network state and upload or result counts to the
 * view model. Back presses are ignored, so the user stays here until the batch completes.
 */
package pelvitia.o_app_yeast.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import pelvitia.o_app_yeast.databinding.WaitFragmentBinder;
import pelvitia.o_app_yeast.events.BatchCompleteEvent;
import pelvitia.o_app_yeast.events.ImageUploadEvent;
import pelvitia.o_app_yeast.events.NetworkAvailableEvent;
import pelvitia.o_app_yeast.events.NetworkErrorEvent;
import pelvitia.o_app_yeast.events.NoNetworkAvailableEvent;
import pelvitia.o_app_yeast.events.ResultCompleteEvent;
import pelvitia.o_app_yeast.utils.UserHelper;
import pelvitia.o_app_yeast.utils.log.Log;
import pelvitia.o_app_yeast.viewModels.WaitFragmentViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

public class WaitFragment extends BaseFragment
{
    // Log tag
    private static final String TAG = "WaitFragment";

    // Data
    private WaitFragmentViewModel viewModel;

    // Factory method
    public static WaitFragment createInstance(long batchId)
    {
        WaitFragment fragment = new WaitFragment();

        WaitFragmentViewModel vm = new WaitFragmentViewModel(batchId);
        Bundle args = new Bundle();
        // The "ViewModel" key must match the key read in onCreateView and the key written in
        // onSaveInstanceState.
        args.putParcelable("ViewModel", Parcels.wrap(vm));
        fragment.setArguments(args);

        return fragment;
    }

    //region *** LifeCycle ***
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        WaitFragmentBinder binder = WaitFragmentBinder.inflate(inflater, container, false);
        View view = binder.getRoot();

        Bundle arguments = getArguments();
        // Saved state wins over the arguments because it holds the model as it was when last
        // saved, while the arguments still hold the model built at creation; with neither, the
        // fragment was not made through createInstance and creation fails.
        if (savedInstanceState != null)
        {
            viewModel = Parcels.unwrap(savedInstanceState.getParcelable("ViewModel"));
        }
        else if (arguments != null)
        {
            viewModel = Parcels.unwrap(arguments.getParcelable("ViewModel"));
        }
        else
            throw new IllegalStateException();

        ButterKnife.bind(viewModel, view);
        binder.setViewModel(viewModel);
        // The model is given the current activity on every view creation, since a model unwrapped
        // from a bundle is a new object.
        viewModel.updateContext(parentActivity);
        viewModel.updateUI();

        parentActivity.getSupportActionBar().setTitle("");

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putParcelable("ViewModel", Parcels.wrap(viewModel));
    }

    //endregion

    @Override
    public void onBackPressed()
    {
        // Back is disabled on this page
    }

    /**
     * Being sticky, the last posted completion event is also delivered when this subscriber
     * registers, so a batch that finished while it was not registered still leads to the result
     * screen.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBatchCompleteEvent(BatchCompleteEvent event)
    {
        Log.v(TAG, "onBatchCompleteEvent(), batchId = " + event.batchId);
        // Completion events for other batches are ignored, so the screen stays up.
        if (viewModel.getBatchId() == event.batchId)
        {
            // The wait screen is removed before the result is shown.
            parentActivity.removeCurrentFragment();
            // The result screen gets depth 4 when wine warnings are enabled for the user and 0
            // otherwise.
            int depth = UserHelper.manager().getWineWarningsEnabled() ? 4 : 0;
            BatchResultFragment result = BatchResultFragment.createInstance(event.batchId, depth);
            parentActivity.changeFragment(result, false);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onNetworkErrorEvent(NetworkErrorEvent event)
    {
        viewModel.setProgressInvisible();
    }

    @Subscribe (sticky = true, threadMode = ThreadMode.MAIN)
    public void onNoNetworkAvailableEvent(NoNetworkAvailableEvent event)
    {
        viewModel.noNetworkAvailable();
    }

    @Subscribe (sticky = true, threadMode = ThreadMode.MAIN)
    public void onNetworkAvailableEvent(NetworkAvailableEvent event)
    {
        viewModel.networkAvailable();
    }

    /**
     * Each upload event bumps the uploaded count, and progress is recomputed only after that, so
     * it sees the new count.
     */
    @Subscribe (sticky = true, threadMode = ThreadMode.MAIN)
    public void updateImageUpCount(ImageUploadEvent event)
    {
        viewModel.setImagesUp();
        viewModel.setProgress();
    }

    @Subscribe (sticky = true, threadMode = ThreadMode.MAIN)
    public void updateResultsCompleteCount(ResultCompleteEvent event)
    {
        viewModel.setResultsDown();
        viewModel.setProgress();
    }
}
