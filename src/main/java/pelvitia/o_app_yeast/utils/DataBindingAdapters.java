/*
 * Lets layouts set a ConstraintLayout goneStartMargin from a binding expression through
 * app:layout_goneMarginStart.
 */
package pelvitia.o_app_yeast.utils;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;

public final class DataBindingAdapters {
    @BindingAdapter("app:layout_goneMarginStart")
    public static void setLayoutGoneMarginStart(View view, float marginDp) {
        // The view's layout params must be ConstraintLayout.LayoutParams, or this cast throws
        // ClassCastException.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        // The value is rounded to the nearest integer and applied without further conversion, so
        // 12.6 becomes 13. Setting the params again requests a new layout.
        layoutParams.goneStartMargin = Math.round(marginDp);
        view.setLayoutParams(layoutParams);
    }
}
