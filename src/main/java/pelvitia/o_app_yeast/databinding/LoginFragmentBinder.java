/*
 * Declares the typed binding for the fragment_login layout: it holds final references to eleven of
 * its views, from the email and password fields to the two guidelines, and a bindable
 * LoginFragmentViewModel variable. A subclass supplies the resolved views through the constructor
 * and implements setViewModel. The static inflate overloads build the layout and the bind
 * overloads wrap a view that is already inflated. Overloads without a component argument pass
 * DataBindingUtil's default component to their sibling.
 */
package pelvitia.o_app_yeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.viewModels.LoginFragmentViewModel;

public abstract class LoginFragmentBinder extends ViewDataBinding {
  @NonNull
  public final ToggleButton BtnVisibility;

  @NonNull
  public final ImageView ImagePelvitiaLogo;

  @NonNull
  public final View bandTopBackground;

  @NonNull
  public final Button btnFindOutMore;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnPWReset;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final EditText tfEmail;

  @NonNull
  public final EditText tfPassword;

  @NonNull
  public final View viewBackground;

  /**
   * Null until a subclass's setViewModel stores a model; getViewModel returns it as is.
   */
  @Bindable
  protected LoginFragmentViewModel mViewModel;

  /**
   * The view arguments must be the instances found under _root, since each becomes a final field
   * that is never reassigned.
   */
  protected LoginFragmentBinder(Object _bindingComponent, View _root, int _localFieldCount,
      ToggleButton BtnVisibility, ImageView ImagePelvitiaLogo, View bandTopBackground,
      Button btnFindOutMore, Button btnLogin, Button btnPWReset, Guideline guidelineLeft,
      Guideline guidelineRight, EditText tfEmail, EditText tfPassword, View viewBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.BtnVisibility = BtnVisibility;
    this.ImagePelvitiaLogo = ImagePelvitiaLogo;
    this.bandTopBackground = bandTopBackground;
    this.btnFindOutMore = btnFindOutMore;
    this.btnLogin = btnLogin;
    this.btnPWReset = btnPWReset;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.tfEmail = tfEmail;
    this.tfPassword = tfPassword;
    this.viewBackground = viewBackground;
  }

  public abstract void setViewModel(@Nullable LoginFragmentViewModel viewModel);

  @Nullable
  public LoginFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LoginFragmentBinder inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginFragmentBinder inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true the inflated views are added to root; with false,
    // root only supplies layout parameters.
    return ViewDataBinding.<LoginFragmentBinder>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static LoginFragmentBinder inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginFragmentBinder inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the result stays detached and gets no layout parameters from a container.
    return ViewDataBinding.<LoginFragmentBinder>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static LoginFragmentBinder bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginFragmentBinder bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated fragment_login layout.
    return (LoginFragmentBinder)bind(component, view, R.layout.fragment_login);
  }
}
