/*
 * Result screen for a batch. createInstance stores a view model built from the batch id, a set of
 * fermentation-warning flags and a title switch in the arguments. onCreateView restores that view
 * model from saved state or arguments, binds it and optionally sets the action bar title. Four
 * sticky main-thread subscribers forward image download, detection, batch completion and edit
 * events to the view model. Back navigation depends on which tagged fragment the activity's
 * fragment manager still holds.
 */
package pelvitia.o_app_yeast.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntDef;

import butterknife.ButterKnife;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import pelvitia.o_app_yeast.BR;
import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.databinding.BatchResultBinder;
import pelvitia.o_app_yeast.events.BatchCompleteEvent;
import pelvitia.o_app_yeast.events.DetectionsUpdatedEvent;
import pelvitia.o_app_yeast.events.EditBatchEvent;
import pelvitia.o_app_yeast.events.ImageDownloadEvent;
import pelvitia.o_app_yeast.events.ResultCompleteEvent;
import pelvitia.o_app_yeast.utils.BusHelper;
import pelvitia.o_app_yeast.utils.log.Log;
import pelvitia.o_app_yeast.viewModels.BatchResultFragmentViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

public class BatchResultFragment extends BaseFragment {

    private static final String TAG = "BatchResultFragment";

    private BatchResultFragmentViewModel viewModel;

    /**
     * These are bit flags that combine with |. LAYOUT_BORDER | POPUP is 5 and turns on both, while
     * OFF (0) turns on none; acting on each bit is left to the view model.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(flag = true, value = {
            FermentationWarningFlag.OFF, FermentationWarningFlag.LAYOUT_BORDER, FermentationWarningFlag.LAYOUT_DETAILS, FermentationWarningFlag.POPUP})
    public @interface FermentationWarningFlag{
        int OFF = 0;
        int LAYOUT_BORDER = 1;
        int LAYOUT_DETAILS = 2;
        int POPUP = 4;
    }

    public static BatchResultFragment createInstance(long batchId, @FermentationWarningFlag int flag) {
        // Defaults changeTitle to true.
        return createInstance(batchId, flag, true);
    }

    public static BatchResultFragment createInstance(long batchId, @FermentationWarningFlag int flag, boolean changeTitle) {
        BatchResultFragment fragment = new BatchResultFragment();

        final BatchResultFragmentViewModel model = new BatchResultFragmentViewModel(batchId, flag, changeTitle);

        Bundle args = new Bundle();
        args.putParcelable(VIEW_MODEL_KEY, Parcels.wrap(model));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        final BatchResultBinder binder = BatchResultBinder.inflate(inflater, container, false);
        final View rootView = binder.getRoot();

        Bundle args = getArguments();

        // Only on a fresh start, not a restore, is BusHelper asked to remove sticky events of
        // these five types. Sticky subscribers receive the latest retained event of their type as
        // soon as they register in onResume, so anything kept here would be delivered at once.
        if (savedInstanceState == null) {
            BusHelper.removeAllStickyEvents(ResultCompleteEvent.class, ImageDownloadEvent.class,
                    DetectionsUpdatedEvent.class, BatchCompleteEvent.class, EditBatchEvent.class);
        }

        // Saved state takes precedence over the arguments, so a restored view model is used after
        // rotation. With neither source the fragment cannot run and throws.
        if (savedInstanceState != null) {
            viewModel = Parcels.unwrap(savedInstanceState.getParcelable(VIEW_MODEL_KEY));
        } else if (args != null) {
            viewModel = Parcels.unwrap(args.getParcelable(VIEW_MODEL_KEY));
        } else {
            throw new IllegalStateException("Missing BatchResultFragmentViewModel");
        }

        ButterKnife.bind(viewModel, rootView);
        binder.setViewModel(viewModel);

        viewModel.updateContext(parentActivity); // update the context every time

        // When changeTitle is false, the title already shown by the host is left as it is.
        if (viewModel.shouldChangeTitle())
            parentActivity.getSupportActionBar().setTitle(getString(R.string.batchResultFragmentTitle));

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putParcelable(VIEW_MODEL_KEY, Parcels.wrap(viewModel));
    }


    @Override
    public void onBackPressed() {
        // The checks are ordered and the first tag found wins. For example, with both
        // PrimaryDetailsFragment and WaitFragment present, the PrimaryDetails branch runs. The
        // first three branches pop the back stack and then open a new list or details screen, the
        // fourth opens home, and only the last uses the base pop.
        if (parentActivity.getManager().findFragmentByTag("PrimaryDetailsFragment") != null) {

            Log.v(TAG, "got here from PrimaryDetails, just pop from the back stack");
            parentActivity.getManager().popBackStack();

            // Single measurements go to the single-batch list created with argument 2. Otherwise
            // the parent batch's details open, which requires getBatch().getParent() to be
            // non-null.
            BaseFragment fragment = viewModel.isSingleMeasurement()?
                    ListSingleBatchesFragment.createInstance(2) :
                    PrimaryDetailsFragment.createInstance(viewModel.getBatch().getParent().getId());

            parentActivity.changeFragment(fragment, true);
        } else if (parentActivity.getManager().findFragmentByTag("ListPrimaryBatchesParentFragment") != null) {

            Log.v(TAG, "got here from ListPrimaryBatches, it must have been Adding Measurement, get back to the Ongoing Fermentations list");
            parentActivity.getManager().popBackStack();

            ListPrimaryBatchesParentFragment fragment = ListPrimaryBatchesParentFragment.createInstance(1);

            parentActivity.changeFragment(fragment, true);

        } else if (parentActivity.getManager().findFragmentByTag("WaitFragment") != null) {

            Log.v(TAG, "got here from WaitFragment, pop from the back stack then go to History");
            parentActivity.getManager().popBackStack();

            // Same choice as the PrimaryDetails branch, and the same non-null parent is required
            // for a batch that is not a single measurement.
            BaseFragment fragment = viewModel.isSingleMeasurement() ?
                    ListSingleBatchesFragment.createInstance(2) :
                    PrimaryDetailsFragment.createInstance(viewModel.getBatch().getParent().getId());

            parentActivity.changeFragment(fragment, true);
        } else if (parentActivity.getManager().findFragmentByTag("ListSingleBatchesFragment") == null) {
            Log.v(TAG, "did not get here from History, it must have been Single Measurement from home, go home");

            HomeFragment fragment = HomeFragment.createInstance();
            parentActivity.changeFragment(fragment, false);
        } else {
            Log.v(TAG, "just pop from the back stack");
            super.onBackPressed();
        }
    }

    /**
     * Sticky with MAIN mode, so delivery happens on the main thread and includes the last retained
     * event when the fragment registers in onResume. A download that finished while the fragment
     * was paused still updates the images.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updateImageView(final ImageDownloadEvent event) {
        Log.d(TAG, "received ImageDownloadEvent");
        viewModel.notifyChange();
        viewModel.fillImageScrollView();
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updateImageView(final DetectionsUpdatedEvent event) {
        Log.d(TAG, "received DetectionsUpdatedEvent, task id = " + event.taskId);
        // Only the progressVisibility binding is refreshed here, unlike the full notifyChange used
        // for downloads.
        viewModel.notifyPropertyChanged(BR.progressVisibility);
        viewModel.fillImageScrollView();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updateBatch(final BatchCompleteEvent event) {
        Log.d(TAG, "received BatchCompleteEvent");
        // The batch is reloaded before updateUI, so the UI is drawn from the freshly loaded batch.
        viewModel.reloadBatch();
        viewModel.updateUI();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEditBatchEvent(final EditBatchEvent event) {
        // The view model decides how to handle the event's error code.
        viewModel.onEditBatchEvent(event);
    }

}
