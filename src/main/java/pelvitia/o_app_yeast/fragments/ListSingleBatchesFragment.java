/*
 * Shows the list of single batches for one measurement filter through a view model that
 * createInstance parcels into the arguments and onSaveInstanceState parcels into the saved state.
 * onCreateView restores the model, binds it to the layout, hides its tag layout and refreshes it.
 * A BatchCompleteEvent refreshes the model again in the same way. Back first closes the tag layout
 * if it is open, and only a press with it closed moves to the home screen.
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
import pelvitia.o_app_yeast.databinding.ListSingleBatchesFragmentBinder;
import pelvitia.o_app_yeast.events.BatchCompleteEvent;
import pelvitia.o_app_yeast.utils.log.Log;
import pelvitia.o_app_yeast.viewModels.ListSingleBatchesFragmentViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.parceler.Parcels;

/**
 * Lists single batches, filtered by their measurement state.
 */

public class ListSingleBatchesFragment extends BaseFragment {
  private static final String TAG = "LstSnglBtchsFragment";

  /**
   * Source-only marker for int parameters that take one of the three filter values.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface Measurements {
    // batches to show
    int READY = 0;
    int UNFINISHED = 1;
    int READY_AND_UNFINISHED = 2;
  }

  private ListSingleBatchesFragmentViewModel viewModel;

  public static ListSingleBatchesFragment createInstance(@Measurements int measurements) {
    final ListSingleBatchesFragment result = new ListSingleBatchesFragment();

    final ListSingleBatchesFragmentViewModel viewModel = new ListSingleBatchesFragmentViewModel(measurements);
    final Bundle bundle = new Bundle();
    bundle.putParcelable("ViewModel", Parcels.wrap(viewModel));
    result.setArguments(bundle);

    return result;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    ListSingleBatchesFragmentBinder binder = ListSingleBatchesFragmentBinder.inflate(inflater, container, false);
    View view = binder.getRoot();

    Bundle bundle = this.getArguments();
    // Restore new ViewModel (from Arguments or Bundle), or reuse it, if possible
    if (null != savedInstanceState) {
      // Saved state comes before the arguments, so a recreated fragment keeps the model as it was
      // when last saved.
      viewModel = Parcels.unwrap(savedInstanceState.getParcelable("ViewModel"));
    } else if (null != bundle) {
      viewModel = Parcels.unwrap(bundle.getParcelable("ViewModel"));
    } else {
      throw new IllegalStateException();
    }

    ButterKnife.bind(viewModel, view);
    binder.setViewModel(viewModel);

    viewModel.updateContext(parentActivity);
    // Every new view starts with the tag layout hidden, even when the restored model had it shown.
    viewModel.setShowTagLayout(false);
    viewModel.updateUI(false);

    this.parentActivity.getSupportActionBar().setTitle(getString(R.string.historyFragmentTitle));
    return view;
  }

  @Override
  public void onSaveInstanceState(Bundle savedInstanceState) {
    super.onSaveInstanceState(savedInstanceState);
    savedInstanceState.putParcelable("ViewModel", Parcels.wrap(viewModel));
  }

  @Override
  public void onBackPressed() {
    // Example: with the tag layout shown, the first press hides it and makes tag_group fully
    // opaque again; the next press, with it hidden, changes to HomeFragment without popping the
    // back stack.
    if (viewModel.getShowTagLayout()) {
      viewModel.setShowTagLayout(false);
      viewModel.tag_group.setAlpha(1.0f);
    } else {
      final HomeFragment fragment = HomeFragment.createInstance();
      parentActivity.changeFragment(fragment, false);
    }
  }

  @SuppressWarnings("unused")
  @Subscribe
  public void onBatchCompleteEvent(BatchCompleteEvent event) {
    Log.d(TAG, "received BatchCompleteEvent");
    viewModel.updateUI(false);
  }
}
