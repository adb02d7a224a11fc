package pelvitia.o_app_yeast.screens;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.FormBody;
import pelvitia.o_app_yeast.AppHarness;
import pelvitia.o_app_yeast.AppTestRunner;
import pelvitia.o_app_yeast.R;

/**
 * The screens within three touches of the start on a phone of 360 by 740 dp, reached by touches from the first screen:
 * every shown control and text has room, lies on its screen and takes the touch at its centre.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class PhoneWalkTest {

    private AppHarness h;

    @Test
    public void everyScreenNearTheStartIsUsableByTouch() throws Exception {
        com.jiangdg.usbcamera.UVCCameraHelper.getInstance().release(); // the camera singleton outlives earlier tests
        AppHarness.network(true);
        h = new AppHarness().allowCameraAndStorage();
        try {
            h.server.addUser("brewer@example.com", "hops");
            AppHarness.OtherDevice other = new AppHarness.OtherDevice(h, "brewer@example.com", "hops");
            for (String tank : new String[] {"Tank 2", "Tank 3", "Tank 4", "Tank 5"}) { // more rows than the list shows
                other.handler("POST", "fermentation", new FormBody.Builder().add("name", tank)
                        .add("fermented_at", "Tue, 15 Dec 2026 10:00:00 GMT").build());
            }
            h.launch().waitUntil(() -> h.current.findViewById(R.id.btnLogin) != null, 30000);
            check();
            type(R.id.tfEmail, "brewer@example.com");
            type(R.id.tfPassword, "hops");
            tap(R.id.btnLogin);
            h.waitUntil(() -> h.current.findViewById(R.id.btnHistory) != null && h.current.findViewById(R.id.btnHistory).isEnabled(), 30000)
                    .waitForNetworkService().settle(300);
            check();

            tap(R.id.menu_icon);
            check(find(R.id.nav_view)); // the drawer covers Home
            tap(R.id.chamberHeight);
            check();
            tap(android.R.id.button2);
            back(); // closes the drawer

            tap(R.id.btnStartNewFermentation);
            check();
            type(R.id.efName, "Tank one");
            tap(R.id.btnDone);
            h.waitUntil(() -> h.current.findViewById(R.id.btnSyncer) != null, 10000).settle(500);
            check();
            tap(((ViewGroup) find(R.id.tabLayout)).getChildAt(0)); // the completed fermentations
            check();
            back();

            tap(R.id.btnHistory);
            check();
            back();

            tap(R.id.btnSingleMeasurement);
            check();
            tap(R.id.btnStartViabConc);
            h.waitUntil(() -> h.current.findViewById(R.id.btnTakePicture).isShown(), 20000);
            check();
            h.advance(Duration.ofMillis(1100));
            tap(R.id.btnTakePicture);
            h.waitUntil(() -> find(R.id.btnKeep) != null && find(R.id.btnKeep).isShown(), 20000).settle(500);
            check(h.screen().getView()); // the review covers the camera
        } finally {
            h.close();
        }
    }

    private View find(int id) {
        for (View root : roots()) {
            View v = root.findViewById(id);
            if (v != null && v.isShown()) return v;
        }
        return null;
    }

    /** The open dialog's window first, then the activity's. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) roots.add(d.getWindow().getDecorView());
        roots.add(h.current.getWindow().getDecorView());
        return roots;
    }

    private void back() {
        h.current.onBackPressed();
        h.settle(300);
    }

    private void type(int id, String text) {
        tap(id);
        ((EditText) find(id)).setText(text);
    }

    /** A finger's tap at the centre of the shown view with this id (or of this view), given to its window as on a phone. */
    private void tap(int id) {
        View v = find(id);
        assertTrue("no shown view " + name(id) + " on " + h.visibleTexts(), v != null);
        tap(v);
    }

    private void tap(View v) {
        int[] at = centre(v);
        View root = v.getRootView();
        View taker = hit(root, at[0], at[1]);
        assertTrue(name(v.getId()) + " is not reached by a touch", taker != null && (isAncestor(v, taker) || isAncestor(taker, v)));
        long t = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t, action, at[0], at[1], 0);
            root.dispatchTouchEvent(e);
            e.recycle();
        }
        h.settle(400);
    }

    /** Every shown control, and every text with words, of the top window (or part) has room, lies inside and takes its touch. */
    private void check() {
        check(roots().get(0));
    }

    private void check(View part) {
        View root = part.getRootView();
        Rect window = new Rect(0, 0, root.getWidth(), root.getHeight());
        List<View> views = AppHarness.views(part, View.class);
        Collections.reverse(views); // from the bottom up: a list is checked as scrolled down, the views below it as not
        for (View v : views) {
            boolean control = v.isClickable() || v instanceof EditText || v instanceof CompoundButton;
            boolean text = v instanceof TextView && ((TextView) v).getText().length() > 0;
            if (!v.isShown() || !(control || text)) continue;
            String what = v.getClass().getSimpleName() + " " + name(v.getId()) + " " + (text ? ((TextView) v).getText() : "");
            scrollTo(v);
            Rect shown = new Rect();
            assertTrue(what + " has no room", v.getGlobalVisibleRect(shown) && shown.width() == v.getWidth()
                    && shown.height() == v.getHeight() && shown.width() > 0 && shown.height() > 0);
            int[] at = centre(v);
            assertTrue(what + " lies off the screen at " + at[0] + "," + at[1], window.contains(at[0], at[1]));
            if (control) {
                View taker = hit(root, at[0], at[1]);
                assertTrue(what + " is covered by " + (taker == null ? "nothing" : taker.getClass().getSimpleName() + " "
                        + name(taker.getId())), isAncestor(v, taker) || isAncestor(taker, v) && !v.isClickable());
            }
        }
    }

    /** Scrolls each scrolling parent of the view so that it shows the view's centre, as a person drags a list. */
    private void scrollTo(View v) {
        for (View p = v; p.getParent() instanceof View; p = (View) p.getParent()) {
            View s = (View) p.getParent();
            if (s.canScrollVertically(1) || s.canScrollVertically(-1)) {
                s.scrollBy(0, centre(v)[1] - centre(s)[1]);
                h.step();
            }
        }
    }

    private static int[] centre(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new int[] {at[0] + v.getWidth() / 2, at[1] + v.getHeight() / 2};
    }

    private static boolean isAncestor(View ancestor, View v) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p == ancestor) return true;
        }
        return false;
    }

    /** The view that a touch at x,y reaches: the topmost shown one there that takes clicks, as ViewGroup hands it on. */
    private static View hit(View v, int x, int y) {
        if (v.getVisibility() != View.VISIBLE) return null;
        int[] at = new int[2];
        v.getLocationInWindow(at);
        if (x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) return null;
        if (v instanceof ViewGroup) {
            List<View> children = new ArrayList<>();
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) children.add(((ViewGroup) v).getChildAt(i));
            children.sort(Comparator.comparing(View::getZ)); // stable: equal Z keeps the drawing order
            for (int i = children.size() - 1; i >= 0; i--) {
                View taker = hit(children.get(i), x, y);
                if (taker != null) return taker;
            }
        }
        return v.isClickable() || v.isLongClickable() ? v : null;
    }

    private static String name(int id) {
        try {
            return id == View.NO_ID ? "" : AppHarness.app().getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return "#" + id;
        }
    }
}
