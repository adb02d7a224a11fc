/*
 * Home screen of the app. It restores its view model like the other fragments, posts a licensing
 * read request on the bus each time the view is created, makes the menu icon usable, unlocks the
 * drawer and may show a rate-the-app dialog. onResume asks the activity to refresh three menu
 * settings, back finishes the whole activity, and redraw makes the model notify its bindings.
 */
package pelvitia.o_app_yeast.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.ButterKnife;

import com.kobakei.ratethisapp.RateThisApp;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.databinding.HomeFragmentBinder;
import pelvitia.o_app_yeast.network.services.networkTasks.ReadLicensingTask;
import pelvitia.o_app_yeast.utils.BusHelper;
import pelvitia.o_app_yeast.viewModels.HomeFragmentViewModel;

import org.parceler.Parcels;

public class HomeFragment extends BaseFragment {

    private static final String TAG = "HomeFragment";
    HomeFragmentViewModel viewModel;

    public static HomeFragment createInstance() {
        HomeFragment fragment = new HomeFragment();
        HomeFragmentViewModel viewModel = new HomeFragmentViewModel();
        Bundle bundle = new Bundle();
        bundle.putParcelable("ViewModel", Parcels.wrap(viewModel));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        HomeFragmentBinder viewBinder = HomeFragmentBinder.inflate(inflater, container, false);

        View view = viewBinder.getRoot();

        final Bundle arguments = getArguments();

        if (savedInstanceState != null) {
            viewModel = Parcels.unwrap(savedInstanceState.getParcelable("ViewModel"));
        } else {
            if (arguments != null) {
                viewModel = Parcels.unwrap(arguments.getParcelable("ViewModel"));
            } else {
                throw new IllegalStateException();
            }
        }
        // Covers a bundle that exists but yields no model, so the fields below never see null.
        if (viewModel == null) viewModel = new HomeFragmentViewModel();

        //fetch task
        ReadLicensingTask task = new ReadLicensingTask();
        // Posted on every view creation, including after rotation, so the licensing read may run
        // more than once.
        BusHelper.manager().post(task);

        ButterKnife.bind(viewModel, view);
        viewBinder.setViewModel(viewModel);

        viewModel.updateContext(parentActivity);

        //titelleiste
        parentActivity.getSupportActionBar().setTitle("");

        //menu
        ImageButton menuIcon = parentActivity.findViewById(R.id.menu_icon);
        // The home screen makes the menu icon tappable and visible and lets the drawer open by
        // swipe.
        menuIcon.setEnabled(true);
        menuIcon.setVisibility(View.VISIBLE);

        //unlock drawer
        DrawerLayout drawer = parentActivity.findViewById(R.id.drawerLayout);
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        //invoke ratedialog
        RateThisApp.onCreate(parentActivity);
        RateThisApp.showRateDialogIfNeeded(parentActivity,R.style.AlertDialogDanger);

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("ViewModel", Parcels.wrap(viewModel));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Run on every resume so values changed elsewhere show in the menu when returning here.
        parentActivity.updateMenuSettingChamberHeight();
        parentActivity.updateMenuSettingChamberSquareSize();
        parentActivity.updateMenuSettingCalibrate();
    }

    @Override
    public void onBackPressed() {
        // Back leaves the app instead of popping a fragment.
        parentActivity.finish();
    }

    public void redraw() {
        // Makes the layout re-read all bound values from the model.
        viewModel.notifyChange();
    }
}
