/*
 * Wraps the views of the fragment_image_counter layout and the view model bound to them. It also
 * offers static factories that either inflate that layout or attach to a view already inflated
 * from it. Each factory without a component argument passes DataBindingUtil's default binding
 * component to its component-taking overload, which asks ViewDataBinding to build the concrete
 * binding. A subclass supplies setViewModel and fills the final view fields through the protected
 * constructor.
 */
package pelvitia.o_app_yeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.viewModels.ImagePopUpCounterFragmentViewModel;

public abstract class ImagePopUpCounterFragmentBinder extends ViewDataBinding {
  @NonNull
  public final Button btnCountAlive;

  @NonNull
  public final Button btnCountDead;

  @NonNull
  public final Button btnCountOther;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final TextView tvCountAlive;

  @NonNull
  public final TextView tvCountDead;

  @NonNull
  public final TextView tvCountOther;

  @Bindable
  protected ImagePopUpCounterFragmentViewModel mViewModel;

  /**
   * Each view argument is stored unchanged in the matching public field, and _localFieldCount
   * tells the base class how many observed objects the binding tracks.
   */
  protected ImagePopUpCounterFragmentBinder(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCountAlive, Button btnCountDead, Button btnCountOther,
      Button btnNext, Button btnReset, ImageView imageView, ImageView imageView2,
      ProgressBar progressBar2, RelativeLayout relativeLayout, RelativeLayout relativeLayout3,
      TextView tvCountAlive, TextView tvCountDead, TextView tvCountOther) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCountAlive = btnCountAlive;
    this.btnCountDead = btnCountDead;
    this.btnCountOther = btnCountOther;
    this.btnNext = btnNext;
    this.btnReset = btnReset;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.progressBar2 = progressBar2;
    this.relativeLayout = relativeLayout;
    this.relativeLayout3 = relativeLayout3;
    this.tvCountAlive = tvCountAlive;
    this.tvCountDead = tvCountDead;
    this.tvCountOther = tvCountOther;
  }

  public abstract void setViewModel(@Nullable ImagePopUpCounterFragmentViewModel viewModel);

  /**
   * Returns null until setViewModel has been called with a non-null model.
   */
  @Nullable
  public ImagePopUpCounterFragmentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root may be null. When it is not, LayoutInflater uses it for layout params and, if
   * attachToRoot is true, adds the new views to it.
   */
  @NonNull
  public static ImagePopUpCounterFragmentBinder inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImagePopUpCounterFragmentBinder inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImagePopUpCounterFragmentBinder>inflateInternal(inflater, R.layout.fragment_image_counter, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static ImagePopUpCounterFragmentBinder inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImagePopUpCounterFragmentBinder inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ImagePopUpCounterFragmentBinder>inflateInternal(inflater, R.layout.fragment_image_counter, null, false, component);
  }

  /**
   * For a view already inflated from fragment_image_counter; the cast in the overload assumes the
   * view came from that layout.
   */
  public static ImagePopUpCounterFragmentBinder bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImagePopUpCounterFragmentBinder bind(@NonNull View view,
      @Nullable Object component) {
    return (ImagePopUpCounterFragmentBinder)bind(component, view, R.layout.fragment_image_counter);
  }
}
