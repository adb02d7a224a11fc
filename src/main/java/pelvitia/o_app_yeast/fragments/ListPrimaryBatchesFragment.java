/*
 * Shows the list of primary batches for one fermentation filter, held in a view model that
 * createInstance parcels into the arguments and onSaveInstanceState parcels into the saved state.
 * onCreateView restores that model and binds it to the inflated layout with ButterKnife and data
 * binding. It then hands the model the host activity and asks it to refresh. Later EventBus events
 * about completed, updated or favourite batches all go to that same model, so they rely on
 * onCreateView having set it. Back leaves for the home screen.
 */
package pelvitia.o_app_yeast.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.databinding.ListPrimaryBatchesFragmentBinder;
import pelvitia.o_app_yeast.events.BatchCompleteEvent;
import pelvitia.o_app_yeast.events.BatchUpdatedEvent;
import pelvitia.o_app_yeast.events.SetFavouriteEvent;
import pelvitia.o_app_yeast.utils.log.Log;
import pelvitia.o_app_yeast.viewModels.ListPrimaryBatchesFragmentViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.parceler.Parcels;

/**
 * Lists primary batches: the ongoing, the completed or both.
 */

public class ListPrimaryBatchesFragment extends BaseFragment {
  private final static String TAG = "ListPrimaryBatchesFragment";

  /**
   * Marks int parameters that take one of the three filter values below; with SOURCE retention it
   * is not kept in class files.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface Fermentations {
    int ONGOING = 0;
    int COMPLETE = 1;
    int ONGOING_AND_COMPLETE = 2;
  }

  private ListPrimaryBatchesFragmentViewModel viewModel;

  /**
   * @param fermentations ONGOING, COMPLETE or ONGOING_AND_COMPLETE
   * @return fragment
   */
  public static ListPrimaryBatchesFragment createInstance(@Fermentations final int fermentations) {
    // The filter travels only inside the view model, stored under the key "ViewModel", the same
    // key onCreateView and onSaveInstanceState read and write.
    final ListPrimaryBatchesFragment result = new ListPrimaryBatchesFragment();

    final ListPrimaryBatchesFragmentViewModel viewModel = new ListPrimaryBatchesFragmentViewModel(fermentations);
    final Bundle bundle = new Bundle();
    bundle.putParcelable("ViewModel", Parcels.wrap(viewModel));
    result.setArguments(bundle);

    return result;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    ListPrimaryBatchesFragmentBinder binder = ListPrimaryBatchesFragmentBinder.inflate(inflater, container, false);
    View view = binder.getRoot();

    Bundle bundle = this.getArguments();
    // Restore new ViewModel (from Arguments or Bundle), or reuse it, if possible
    if (null != savedInstanceState) {
      // Saved state is tried first because it holds the model as last written by
      // onSaveInstanceState, while the arguments still hold the model from createInstance.
      viewModel = Parcels.unwrap(savedInstanceState.getParcelable("ViewModel"));
    } else if (null != bundle) {
      viewModel = Parcels.unwrap(bundle.getParcelable("ViewModel"));
    } else {
      // Reached only for an instance built without createInstance and with no saved state.
      throw new IllegalStateException("Missing ListPrimaryBatchesFragmentViewModel!");
    }

    // Binds view fields declared in the view model to views of this layout, before updateContext
    // and updateUI run on the model.
    ButterKnife.bind(viewModel, view);
    binder.setViewModel(viewModel);

    viewModel.updateContext(parentActivity);
    viewModel.updateUI();

    this.parentActivity.getSupportActionBar().setTitle(getString(R.string.trackingOverview));
    return view;
  }

  @Override
  public void onSaveInstanceState(Bundle savedInstanceState) {
    super.onSaveInstanceState(savedInstanceState);
    savedInstanceState.putParcelable("ViewModel", Parcels.wrap(viewModel));
  }

  @Override
  public void onBackPressed() {
    // Pops the current back stack entry first and then switches to a new HomeFragment.
    parentActivity.getManager().popBackStack();
    final HomeFragment fragment = HomeFragment.createInstance();
    parentActivity.changeFragment(fragment, false);
  }

  /**
   * Update Ui when a batch is completed.
   */
  @SuppressWarnings("unused")
  @Subscribe
  public void onBatchCompleteEvent(BatchCompleteEvent event) {
    viewModel.updateUI();
  }

  /**
   * A batch has been updated, update the ui.
   */
  @SuppressWarnings("unused")
  @Subscribe
  public void onBatchUpdatedEvent(BatchUpdatedEvent event) {
    Log.d(TAG, "onBatchUpdatedEvent");
    viewModel.updateUI();
  }

  /**
   * The favourite state of a batch changed.
   */
  @SuppressWarnings("unused")
  @Subscribe
  public void onSetFavouriteEvent(SetFavouriteEvent event) {
    Log.d(TAG, "onSetFavouriteEvent");
    // Unlike the other two handlers, the event itself is handed to the model instead of triggering
    // a full refresh.
    viewModel.onSetFavouriteEvent(event);
  }
}
