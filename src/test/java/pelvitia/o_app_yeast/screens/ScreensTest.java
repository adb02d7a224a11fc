/*
 * Two checks that the app's screens can be built under the test runner. The first walks every
 * field of R.layout, asks the generated data-binding mapper for its key, and inflates each known
 * layout both through DataBindingUtil and directly, requiring the same binding class. The second
 * logs in through the harness's backend, stores a fermentation with one finished reading and one
 * task locally, then opens each listed fragment in HomeActivity and each dialog over it, followed
 * by the tutorial and the splash screen's update dialog.
 */
package pelvitia.o_app_yeast.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import pelvitia.o_app_yeast.AppHarness;
import pelvitia.o_app_yeast.AppTestRunner;
import pelvitia.o_app_yeast.DataBinderMapperImpl;
import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.activities.BaseActivity;
import pelvitia.o_app_yeast.activities.HomeActivity;
import pelvitia.o_app_yeast.activities.LoginActivity;
import pelvitia.o_app_yeast.activities.SplashScreenActivity;
import pelvitia.o_app_yeast.activities.TutorialSlidesActivity;
import pelvitia.o_app_yeast.dialogs.ChamberDialogFragment;
import pelvitia.o_app_yeast.dialogs.DatePickerDialogFragment;
import pelvitia.o_app_yeast.dialogs.EditBatchDialogFragment;
import pelvitia.o_app_yeast.dialogs.HowToDilutionDialogFragment;
import pelvitia.o_app_yeast.dialogs.MeasurementsDialogFragment;
import pelvitia.o_app_yeast.dialogs.SelectFavoriteDialogFragment;
import pelvitia.o_app_yeast.dialogs.TimePickerDialogFragment;
import pelvitia.o_app_yeast.dialogs.UnitsDialogFragment;
import pelvitia.o_app_yeast.dialogs.WarningsDialogFragment;
import pelvitia.o_app_yeast.fragments.BaseFragment;
import pelvitia.o_app_yeast.fragments.BatchDetailsFragment;
import pelvitia.o_app_yeast.fragments.BatchResultFragment;
import pelvitia.o_app_yeast.fragments.BugReportDialogFragment;
import pelvitia.o_app_yeast.fragments.CalculatorFragment;
import pelvitia.o_app_yeast.fragments.CreatePrimaryFragment;
import pelvitia.o_app_yeast.fragments.DetectionsEditorFragment;
import pelvitia.o_app_yeast.fragments.HomeFragment;
import pelvitia.o_app_yeast.fragments.ImagePopUpCounterFragment;
import pelvitia.o_app_yeast.fragments.ImagePopUpFragment;
import pelvitia.o_app_yeast.fragments.ListPrimaryBatchesParentFragment;
import pelvitia.o_app_yeast.fragments.ListSingleBatchesFragment;
import pelvitia.o_app_yeast.fragments.LoginFragment;
import pelvitia.o_app_yeast.fragments.PlayServiceUpdateDialogFragment;
import pelvitia.o_app_yeast.fragments.PrimaryChildrenPagerFragment;
import pelvitia.o_app_yeast.fragments.PrimaryDetailsFragment;
import pelvitia.o_app_yeast.fragments.USBCamFragment;
import pelvitia.o_app_yeast.fragments.WaitFragment;
import pelvitia.o_app_yeast.network.models.handler.Batch;
import pelvitia.o_app_yeast.network.models.handler.ComputeMethod;
import pelvitia.o_app_yeast.network.models.handler.LocalState;
import pelvitia.o_app_yeast.network.models.handler.PrimaryBatch;
import pelvitia.o_app_yeast.network.models.handler.State;
import pelvitia.o_app_yeast.network.models.handler.Task;
import pelvitia.o_app_yeast.utils.BeerMath;
import pelvitia.o_app_yeast.utils.TokenHelper;

/** Every screen opens with its resources, and every binding layout gets its binding class. */
@RunWith(AppTestRunner.class)
public class ScreensTest {

    @Test
    public void everyBindingLayoutInflatesToTheMappersBindingClass() {
        // The mapper is the app's generated one, so a layout it does not know yields no binding
        // here.
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        // Inflating with the app theme lets theme attributes in the layouts resolve as they do in
        // the app.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(AppHarness.app(), R.style.AppTheme));
        int layouts = 0;
        for (Field field : R.layout.class.getFields()) {
            // Generated mappers key each binding layout by a tag of the form layout/<name>_0;
            // getLayoutId returns 0 for names without a binding, such as plain layouts, which are
            // skipped.
            int id = mapper.getLayoutId("layout/" + field.getName() + "_0");
            if (id == 0) {
                continue;
            }
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, null, false, null);
            // The class the mapper picks for a plainly inflated view must equal the one
            // DataBindingUtil produced; the layout name is the failure message.
            assertEquals(field.getName(), mapper.getDataBinder(null, inflater.inflate(id, null, false), id).getClass(),
                    binding.getClass());
            // Runs the binding expressions once with no variables set, so an expression that
            // throws in that state fails the test here.
            binding.executePendingBindings();
            layouts++;
        }
        // The exact count guards against layouts silently dropping out of the mapper; adding or
        // removing a binding layout means changing this number.
        assertEquals(31, layouts);
    }

    @Test
    public void everyScreenOpens() throws Exception {
        AppHarness h = new AppHarness();
        try {
            h.server.addUser("brewer@example.com", "hops");
            // Each screen is reached through a real login first, so the token and user id used
            // below are those of a signed-in user.
            h.launch().waitFor(LoginActivity.class, 20000);
            BaseActivity login = (BaseActivity) h.current;
            assertShown(login, LoginFragment.class);
            ((TextView) login.findViewById(R.id.tfEmail)).setText("brewer@example.com");
            ((TextView) login.findViewById(R.id.tfPassword)).setText("hops");
            login.findViewById(R.id.btnLogin).performClick();
            h.waitFor(HomeActivity.class, 20000);
            BaseActivity home = (BaseActivity) h.current;
            assertShown(home, HomeFragment.class);

            // A temporary copy gives the image screens a file path of their own, leaving the test
            // resource untouched.
            File image = File.createTempFile("micrograph", ".png");
            Files.copy(new File("src/test/resources/micrograph.png").toPath(), image.toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
            // The fermentation, reading and task stored here give every id-taking fragment and
            // dialog below a real row to load.
            PrimaryBatch primary = new PrimaryBatch("Tank 1", System.currentTimeMillis());
            primary.state = State.FERMENTATION_ONGOING;
            primary.save();
            Batch batch = Batch.createWithParent(primary);
            batch.user = TokenHelper.manager().getUserId();
            batch.name = "Reading 1";
            batch.state = State.RESULT_READY;
            batch.local_state = LocalState.UPDATED;
            batch.method = ComputeMethod.YEAST_2_CONC_VIAB;
            // Map.of gives an immutable map; the HashMap copy lets code that edits these
            // attributes do so.
            batch.method_attributes = new HashMap<>(Map.of("stain", 1));
            batch.backend_version = "1";
            batch.result_stat = new HashMap<>(Map.of("conz", 50.0, "viab", 90.0, "countTotal", 30, "countAlive", 27,
                    "countDead", 3, "countOther", 0));
            batch.created_at = new java.util.Date();
            // The batch must be saved before the Task is built from it and before its id is read
            // into b.
            batch.save();
            Task task = new Task(batch, image.getPath());
            task.state = State.RESULT_READY;
            task.result_stat = new HashMap<>(Map.of("countTotal", 30, "countAlive", 27, "countDead", 3, "countOther", 0));
            task.save();
            long b = batch.getId();

            // HomeFragment is opened last so the activity ends on its usual screen before the
            // dialogs are shown over it.
            BaseFragment[] fragments = {
                    ListPrimaryBatchesParentFragment.createInstance(1), ListSingleBatchesFragment.createInstance(2),
                    CreatePrimaryFragment.createInstance(), PrimaryDetailsFragment.createInstance(primary.getId()),
                    PrimaryChildrenPagerFragment.createInstance(primary.getId(), b), USBCamFragment.createInstance(b, true),
                    USBCamFragment.createInstanceForCalibration(true), ImagePopUpFragment.createInstance(b, image.getPath(), true),
                    ImagePopUpFragment.createInstanceForCalibration(null, image.getPath()),
                    ImagePopUpCounterFragment.createInstance(b, task.getId(), image.getPath()),
                    BatchDetailsFragment.createInstance(b), WaitFragment.createInstance(b),
                    BatchResultFragment.createInstance(b, 0), DetectionsEditorFragment.createInstance(b, task.getId()),
                    CalculatorFragment.createInstance(b), HomeFragment.createInstance()};
            // Each fragment replaces the current one, and one step lets the transaction run before
            // assertShown looks at the active fragment.
            for (BaseFragment fragment : fragments) {
                home.changeFragment(fragment, true);
                h.step();
                assertShown(home, fragment.getClass());
            }
            DialogFragment[] dialogs = {
                    MeasurementsDialogFragment.createForSingleMeasurement(), MeasurementsDialogFragment.createForWineReading(primary),
                    new ChamberDialogFragment(1, () -> { }), new ChamberDialogFragment(2, () -> { }),
                    new ChamberDialogFragment(3, () -> { }), new EditBatchDialogFragment(b, () -> { }), new HowToDilutionDialogFragment(), new WarningsDialogFragment(batch),
                    new SelectFavoriteDialogFragment(new SelectFavoriteDialogFragment.SelectFavoriteDialogListener() {
                        // The listener does nothing; only the dialog's opening is checked.
                        public void onUpdate(PrimaryBatch primaryBatch) { }

                        public void onCancel() { }
                    }, Collections.singletonList(primary), ""),
                    new UnitsDialogFragment(BeerMath.VolumeWortUnit.values()[0], BeerMath.VolumeYeastUnit.values()[0],
                            BeerMath.GravityUnit.DEGREE_PLATO, BeerMath.CalculationMethod.values()[0], (w, y, g, c) -> { }),
                    new DatePickerDialogFragment(0, null), new TimePickerDialogFragment(0, null),
                    new BugReportDialogFragment()};
            // Each dialog is shown and dismissed in turn, so every one opens over HomeActivity
            // alone.
            for (DialogFragment dialog : dialogs) {
                assertDialogShown(h, home, dialog);
            }
            h.start(new Intent(AppHarness.app(), TutorialSlidesActivity.class)).step();
            assertTrue(h.current instanceof TutorialSlidesActivity);
            // The tutorial has no fragment to check, so its content view being shown is the whole
            // check.
            assertTrue(h.current.getWindow().getDecorView().findViewById(android.R.id.content).isShown());

            // The splash screen is started directly and the update dialog is shown over it by
            // hand.
            h.start(new Intent(AppHarness.app(), SplashScreenActivity.class));
            assertDialogShown(h, (BaseActivity) h.current, PlayServiceUpdateDialogFragment.create(3));
        } finally {
            h.close();
        }
    }

    /**
     * Compares the latest dialog before and after show, so a dialog that did not open, or left the
     * previous one on top, fails; it is dismissed and stepped again so the next check starts with
     * no dialog of its own open.
     */
    private static void assertDialogShown(AppHarness h, BaseActivity activity, DialogFragment dialog) {
        Dialog before = ShadowDialog.getLatestDialog();
        dialog.show(activity.getSupportFragmentManager(), "screen");
        h.step();
        Dialog shown = ShadowDialog.getLatestDialog();
        // If no dialog ever opened, both are null, the first test is false and the && stops before
        // isShowing is called.
        assertTrue(dialog.getClass().getSimpleName(), shown != before && shown.isShowing());
        dialog.dismiss();
        h.step();
    }

    /**
     * Requires the exact class, so a subclass or a different fragment in the container fails, and
     * its root view must be attached and visible.
     */
    private static void assertShown(BaseActivity activity, Class<?> fragmentClass) {
        BaseFragment active = activity.getActiveFragment();
        assertNotNull(fragmentClass.getSimpleName(), active);
        assertSame(fragmentClass, active.getClass());
        View view = active.getView();
        assertTrue(fragmentClass.getSimpleName(), view != null && view.isShown());
    }
}
