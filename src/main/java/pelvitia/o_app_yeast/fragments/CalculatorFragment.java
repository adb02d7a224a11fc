/*
 * Hosts the calculator screen for one task, driven by a CalculatorFragmentViewModel stored
 * Parceler-wrapped under the "ViewModel" bundle key. createInstance puts a fresh model in the
 * arguments; onCreateView takes the model from saved state if present, else from the arguments,
 * and binds it to the views before giving it the activity. onSaveInstanceState writes the current
 * model back under the same key so edits survive recreation.
 */
package pelvitia.o_app_yeast.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.databinding.CalculatorBinder;
import pelvitia.o_app_yeast.viewModels.CalculatorFragmentViewModel;

import org.parceler.Parcels;

public class CalculatorFragment extends BaseFragment {

    private static final String TAG = "CalculatorFragment";
    private CalculatorFragmentViewModel viewModel;

    public static CalculatorFragment createInstance(long taskId) {
        CalculatorFragment fragment = new CalculatorFragment();
        CalculatorFragmentViewModel viewModel = new CalculatorFragmentViewModel(taskId);
        Bundle bundle = new Bundle();
        bundle.putParcelable("ViewModel", Parcels.wrap(viewModel));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final CalculatorBinder viewBinder = CalculatorBinder.inflate(inflater, container, false);
        View view = viewBinder.getRoot();

        final Bundle arguments = getArguments();

        // Saved state wins only when it actually holds a model; otherwise the model first put in
        // the arguments is used again.
        if(savedInstanceState != null && savedInstanceState.containsKey("ViewModel")){
            viewModel = Parcels.unwrap(savedInstanceState.getParcelable("ViewModel"));
        } else {
            if(arguments != null) {
                viewModel = Parcels.unwrap(arguments.getParcelable("ViewModel"));
            } else {
                // The fragment must be built through createInstance, which is what supplies the
                // arguments.
                throw new IllegalStateException();
            }
        }

        // ButterKnife binds views into the view model itself, so the model can reach them directly
        // as well as through data binding.
        ButterKnife.bind(viewModel, view);
        viewBinder.setViewModel(viewModel);

        viewModel.updateContext(parentActivity);

        //set fragment title
        parentActivity.getSupportActionBar().setTitle(getString(R.string.calculatorFragmentTitle));
        
        return view;

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null model is not written, which is why restore checks containsKey before using saved
        // state.
        if(viewModel != null) {
            outState.putParcelable("ViewModel", Parcels.wrap(viewModel));
        }
    }
}
