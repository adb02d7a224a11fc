// Stand-in for androidx.appcompat.app.AppCompatActivity (Google Maven is not reachable): only the members the app calls.
// setSupportActionBar makes the Toolbar the action bar: its title and its menu (filled by onCreateOptionsMenu).
package androidx.appcompat.app;

import android.view.Menu;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    private ActionBar mActionBar;

    public void setSupportActionBar(final Toolbar toolbar) {
        if (toolbar == null) {
            mActionBar = null;
            return;
        }
        mActionBar = new ActionBar() {
            @Override
            public void setTitle(CharSequence title) {
                toolbar.setTitle(title);
            }
        };
        toolbar.setOnMenuItemClickListener(this::onOptionsItemSelected);
        Menu menu = toolbar.getMenu();
        menu.clear();
        if (onCreateOptionsMenu(menu)) onPrepareOptionsMenu(menu);
    }

    public ActionBar getSupportActionBar() {
        return mActionBar;
    }
}
