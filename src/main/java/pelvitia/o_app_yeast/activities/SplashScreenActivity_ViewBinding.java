/*
 * Binds the splash activity's text switcher from the layout when constructed and clears that
 * reference on unbind. Unbind may run only once: a second call finds the target already cleared
 * and throws.
 */
package pelvitia.o_app_yeast.activities;

import android.view.View;
import android.widget.TextSwitcher;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pelvitia.o_app_yeast.R;

public class SplashScreenActivity_ViewBinding implements Unbinder {
  private SplashScreenActivity target;

  public SplashScreenActivity_ViewBinding(SplashScreenActivity target) {
    // The window's decor view serves as the root in which the required view is looked up.
    this(target, target.getWindow().getDecorView());
  }

  public SplashScreenActivity_ViewBinding(SplashScreenActivity target, View source) {
    this.target = target;

    target.mTextSwitcher = Utils.findRequiredViewAsType(source, R.id.splashText, "field 'mTextSwitcher'", TextSwitcher.class);
  }

  @Override
  public void unbind() {
    SplashScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextSwitcher = null;
  }
}
