/*
 * Shows the login screen backed by LoginFragmentViewModel, which createInstance parcels into the
 * arguments. onCreateView restores the model, preferring saved state over the arguments, binds it
 * to the inflated layout, passes it the host activity and sets the action bar title.
 */
package pelvitia.o_app_yeast.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.databinding.LoginFragmentBinder;
import pelvitia.o_app_yeast.viewModels.LoginFragmentViewModel;

import org.parceler.Parcels;

public class LoginFragment extends BaseFragment {
  private final static String TAG = "LoginFragment";
  LoginFragmentViewModel viewModel;

  public static LoginFragment createInstance() {
    final LoginFragment result = new LoginFragment();

    final LoginFragmentViewModel viewModel = new LoginFragmentViewModel();
    final Bundle bundle = new Bundle();
    bundle.putParcelable("ViewModel", Parcels.wrap(viewModel));
    result.setArguments(bundle);

    return result;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    LoginFragmentBinder binder = LoginFragmentBinder.inflate(inflater, container, false);
    View view = binder.getRoot();

    Bundle bundle = this.getArguments();
    // Restore new ViewModel (from Arguments or Bundle), or reuse it, if possible
    if (null != savedInstanceState) {
      viewModel = Parcels.unwrap(savedInstanceState.getParcelable("ViewModel"));
    } else if (null != bundle) {
      viewModel = Parcels.unwrap(bundle.getParcelable("ViewModel"));
    } else {
      // Thrown when there is neither saved state nor arguments, that is, the fragment was not
      // built by createInstance.
      throw new IllegalStateException();
    }

    // When unwrapping yields no model, the bare inflated view is returned with no bindings and no
    // context, and the title is left unchanged.
    if (null == viewModel) {
      return view;
    }
    ButterKnife.bind(viewModel, view);
    binder.setViewModel(viewModel);

    viewModel.updateContext(parentActivity);

    this.parentActivity.getSupportActionBar().setTitle(getString(R.string.loginFragmentTitle));
    return view;
  }
}
