/*
 * Shows the camera capture page for one batch. createInstance parcels a view model for the batch
 * id into the arguments under VIEW_MODEL_KEY. onCreateView inflates the data-bound layout, unwraps
 * that view model from saved state or the arguments, and binds both the annotated views and the
 * layout to it. onSaveInstanceState writes the same view model back under the same key.
 */
package pelvitia.o_app_yeast.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.databinding.CamFragmentBinder;
import pelvitia.o_app_yeast.viewModels.CamFragmentViewModel;
import pelvitia.o_app_yeast.views.AutoFitTextureView;

import org.parceler.Parcels;

/**
 * Capture page for the built-in camera: it shows fragment_cam bound to the batch's view model
 * (task count, sharp count). Nothing opens it; captures go through USBCamFragment.
 */
public class CamFragment extends BaseFragment {

    /**
     * Set only in onCreateView; onSaveInstanceState saves this same object.
     */
    private CamFragmentViewModel viewModel;

    @BindView(R.id.btnTakePicture)
    Button takePicture;
    @BindView(R.id.viewCamera)
    AutoFitTextureView cameraView;
    @BindView(R.id.tvTaskCount)
    TextView tvTaskCount;
    @BindView(R.id.tvSharpCount)
    TextView tvSharpCount;

    public static CamFragment createInstance(long batchId) {
        CamFragment fragment = new CamFragment();
        Bundle args = new Bundle();
        args.putParcelable(VIEW_MODEL_KEY, Parcels.wrap(new CamFragmentViewModel(batchId)));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        CamFragmentBinder binder = CamFragmentBinder.inflate(inflater, container, false);
        View view = binder.getRoot();

        // Saved state first, so a recreated page keeps its own view model.
        Bundle source = savedInstanceState != null ? savedInstanceState : getArguments();
        // Reached when there is neither saved state nor arguments, e.g. a fragment made with new
        // CamFragment() instead of createInstance.
        if (source == null) throw new IllegalStateException("Missing CamFragmentViewModel!");
        viewModel = Parcels.unwrap(source.getParcelable(VIEW_MODEL_KEY));

        // Fills the @BindView fields from the children of the inflated view.
        ButterKnife.bind(this, view);
        binder.setViewModel(viewModel);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(VIEW_MODEL_KEY, Parcels.wrap(viewModel));
    }
}
