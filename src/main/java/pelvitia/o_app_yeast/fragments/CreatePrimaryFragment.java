/*
 * Shows the create-primary screen, driven by a view model stored Parceler-wrapped under
 * "ViewModel". createInstance places a fresh model in the arguments; onCreateView takes it from
 * saved state or arguments, binds it, gives it the activity and asks it to refresh its UI;
 * onSaveInstanceState writes it back. Leaving by back is guarded: while the model does not report
 * itself done, the user must confirm before the fragment is left.
 */
package pelvitia.o_app_yeast.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.databinding.CreatePrimaryBinder;
import pelvitia.o_app_yeast.utils.log.Log;
import pelvitia.o_app_yeast.viewModels.CreatePrimaryFragmentViewModel;

import org.parceler.Parcels;

public class CreatePrimaryFragment extends BaseFragment {

    private static final String TAG = "CreatePrimaryFragment";
    private CreatePrimaryFragmentViewModel viewModel;

    public static CreatePrimaryFragment createInstance() {
        CreatePrimaryFragment fragment = new CreatePrimaryFragment();
        CreatePrimaryFragmentViewModel viewModel = new CreatePrimaryFragmentViewModel();
        Bundle bundle = new Bundle();
        bundle.putParcelable("ViewModel", Parcels.wrap(viewModel));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");
        super.onCreateView(inflater, container, savedInstanceState);
        // The window is neither resized nor panned when the soft keyboard opens, so the layout
        // stays put under it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        final CreatePrimaryBinder viewBinder = CreatePrimaryBinder.inflate(inflater, container, false);
        View view = viewBinder.getRoot();

        final Bundle arguments = getArguments();

        // Any saved state is taken to hold the model; there is no key check here.
        if (savedInstanceState != null) {
            viewModel = Parcels.unwrap(savedInstanceState.getParcelable("ViewModel"));
        } else {
            if (arguments != null) {
                viewModel = Parcels.unwrap(arguments.getParcelable("ViewModel"));
            } else {
                // Reached only if the fragment was not made through createInstance.
                throw new IllegalStateException("Missing CreatePrimaryFragmentViewModel!");
            }
        }

        ButterKnife.bind(viewModel, view);
        viewBinder.setViewModel(viewModel);

        viewModel.updateContext(parentActivity);
        // Runs after binding and after the model has the activity, so the refresh can reach both
        // the views and the context.
        viewModel.updateUI();

        //titelleiste
        parentActivity.getSupportActionBar().setTitle(getString(R.string.titleCreatePrimary));
        return view;
    }

    @Override
    public void onBackPressed() {
        // No closes the dialog and keeps the screen; Yes runs the normal back handling from the
        // lambda.
        if (viewModel.isDone()) {
            super.onBackPressed();
        } else {
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.dialogAbortFermentationStartTitle)
                    .setMessage(R.string.dialogAbortFermentationStartBody)
                    .setNegativeButton(R.string.no, null)
                    .setPositiveButton(R.string.yes, (dialog, which) ->
                            super.onBackPressed())
                    .show();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written unconditionally, so a recreated fragment always finds the current model under
        // the key.
        outState.putParcelable("ViewModel", Parcels.wrap(viewModel));
    }
}
