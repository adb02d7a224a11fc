/*
 * Binds the seven view fields of a WaitFragmentViewModel to views found by id under a source View,
 * and clears them again on unbind. The constructor does every lookup, and findRequiredViewAsType
 * fails when a view is missing or has another type. unbind may run only once per binding.
 */
package pelvitia.o_app_yeast.viewModels;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pelvitia.o_app_yeast.R;

public class WaitFragmentViewModel_ViewBinding implements Unbinder {
  private WaitFragmentViewModel target;

  public WaitFragmentViewModel_ViewBinding(WaitFragmentViewModel target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.barAndText = Utils.findRequiredViewAsType(source, R.id.barAndText, "field 'barAndText'", RelativeLayout.class);
    target.tvWaitMassage = Utils.findRequiredViewAsType(source, R.id.tvWaitMassage, "field 'tvWaitMassage'", TextView.class);
    target.btnRetry = Utils.findRequiredViewAsType(source, R.id.btnRetry, "field 'btnRetry'", Button.class);
    target.btnSendLater = Utils.findRequiredViewAsType(source, R.id.btnSendLater, "field 'btnSendLater'", Button.class);
    target.tvImageUp = Utils.findRequiredViewAsType(source, R.id.tvImageUp, "field 'tvImageUp'", TextView.class);
    target.tvResultDown = Utils.findRequiredViewAsType(source, R.id.tvResultDown, "field 'tvResultDown'", TextView.class);
  }

  @Override
  public void unbind() {
    WaitFragmentViewModel target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the view model holds no views, and any of its UI methods called later would hit a
    // null field until it is bound again.
    target.progressBar = null;
    target.barAndText = null;
    target.tvWaitMassage = null;
    target.btnRetry = null;
    target.btnSendLater = null;
    target.tvImageUp = null;
    target.tvResultDown = null;
  }
}
