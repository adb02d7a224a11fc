/*
 * Shows the details of one primary batch through a view model that createInstance builds from the
 * batch id and parcels into the arguments, and that onSaveInstanceState parcels into the saved
 * state. onCreateView clears old sticky toggle events on a fresh start, then restores and binds
 * the model, gives it the activity and refreshes it. EventBus events then go to the model: sticky
 * activation toggles on the main thread, batch completion as a full refresh, and reference updates
 * passed on as received.
 */
package pelvitia.o_app_yeast.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.databinding.PrimaryDetailsBinder;
import pelvitia.o_app_yeast.events.BatchCompleteEvent;
import pelvitia.o_app_yeast.events.ToggleActivationFermentationBatchEvent;
import pelvitia.o_app_yeast.events.UpdateReferenceEvent;
import pelvitia.o_app_yeast.utils.BusHelper;
import pelvitia.o_app_yeast.utils.log.Log;
import pelvitia.o_app_yeast.viewModels.PrimaryDetailsFragmentViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

/**
 * Shows details for a primary batch.
 */

public class PrimaryDetailsFragment extends BaseFragment {
  private static final String TAG = "PrimaryDetailsFragment";

  private PrimaryDetailsFragmentViewModel viewModel;

  public static PrimaryDetailsFragment createInstance(long primary_batch_id) {
    final PrimaryDetailsFragment result = new PrimaryDetailsFragment();

    final PrimaryDetailsFragmentViewModel viewModel = new PrimaryDetailsFragmentViewModel(primary_batch_id);
    final Bundle bundle = new Bundle();
    bundle.putParcelable("ViewModel", Parcels.wrap(viewModel));
    result.setArguments(bundle);

    return result;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    PrimaryDetailsBinder binder = PrimaryDetailsBinder.inflate(inflater, container, false);
    View view = binder.getRoot();

    Bundle bundle = this.getArguments();

    // Because of this check, sticky toggle events are left in place when the fragment is
    // recreated; on a fresh start the loop repeats removeStickyEvent until it returns null,
    // meaning none of that type is stored.
    if (savedInstanceState == null) {
      // don't receive old sticky events, whenever we are coming back to the fragment.
      while (BusHelper.manager().removeStickyEvent(ToggleActivationFermentationBatchEvent.class) != null) {
      }
    }

    // Restore new ViewModel (from Arguments or Bundle), or reuse it, if possible
    if (null != savedInstanceState) {
      // Saved state holds the model written by onSaveInstanceState and takes precedence over the
      // model from createInstance.
      viewModel = Parcels.unwrap(savedInstanceState.getParcelable("ViewModel"));
    } else if (null != bundle) {
      viewModel = Parcels.unwrap(bundle.getParcelable("ViewModel"));
    } else {
      throw new IllegalStateException("Missing PrimaryDetailsFragmentViewModel");
    }

    ButterKnife.bind(viewModel, view);
    binder.setViewModel(viewModel);

    viewModel.updateContext(parentActivity);

    viewModel.updateUI();

    this.parentActivity.getSupportActionBar().setTitle(getString(R.string.primaryDetailsFragmentTitle));
    return view;
  }

  @Override
  public void onSaveInstanceState(Bundle savedInstanceState) {
    super.onSaveInstanceState(savedInstanceState);
    savedInstanceState.putParcelable("ViewModel", Parcels.wrap(viewModel));
  }

  @Override
  public void onBackPressed() {
    // Always pops the back stack; only for a primary that is not yet finalized does it then open
    // the batch list on its ongoing fermentations tab, and for a finalized one nothing else is
    // opened.
    parentActivity.getManager().popBackStack();
    if (!viewModel.isPrimaryFinalized()) {
      parentActivity.changeFragment(
          ListPrimaryBatchesParentFragment.createInstance(ListPrimaryBatchesParentFragment.Page.ONGOING_FERMENTATIONS), true);
    }
  }

  /**
   * The activation state of a batch was toggled.
   */
  @SuppressWarnings("unused")
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onToggleActivationEvent(ToggleActivationFermentationBatchEvent event) {
    // Being sticky, the latest toggle event posted before this fragment subscribed is also
    // delivered, on the main thread, which is why onCreateView clears such events on a fresh
    // start.
    Log.v(TAG, "onToggleActivationEvent(), batchId = " + event.batchId + ", error = " + event.error);
    viewModel.onToggleActivationEvent(event);
  }

  /**
   * Update Ui when a batch is completed.
   */
  @SuppressWarnings("unused")
  @Subscribe
  public void onBatchCompleteEvent(BatchCompleteEvent event) {
    viewModel.updateUI();
  }

  @SuppressWarnings("unused")
  @Subscribe
  public void onUpdateReferenceEvent(UpdateReferenceEvent event) {
    Log.d(TAG, "onUpdateReferenceEvent");
    viewModel.onUpdateReferenceEvent(event);
  }
}
