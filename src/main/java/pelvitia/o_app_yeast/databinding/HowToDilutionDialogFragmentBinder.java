/*
 * Declares the typed binding for the dialog_how_to_dilution layout. Public fields expose two
 * included dilution-block bindings and three text views, and the static inflate and bind overloads
 * create an instance through the data binding library. Subclasses supply setViewModel; the
 * implementation below stores the value in mViewModel, which getViewModel returns.
 */
package pelvitia.o_app_yeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pelvitia.o_app_yeast.viewModels.HowToDilutionDialogViewModel;

public abstract class HowToDilutionDialogFragmentBinder extends ViewDataBinding {
  // variables
  @androidx.databinding.Bindable
  protected HowToDilutionDialogViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register;
   * the implementation passes 4.
   */
  protected HowToDilutionDialogFragmentBinder(Object _bindingComponent, View _root, int _localFieldCount
      , pelvitia.o_app_yeast.databinding.LayoutDilutionInPartsBinding blockDilutionInParts
      , pelvitia.o_app_yeast.databinding.LayoutDilutionInPartsBinding blockDilutionInParts2
      , android.widget.TextView text1
      , android.widget.TextView text2
      , android.widget.TextView text3
) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockDilutionInParts = blockDilutionInParts;
    this.blockDilutionInParts2 = blockDilutionInParts2;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }
  /**
   * This and blockDilutionInParts2 are two bindings of the same included layout, and the subclass
   * configures each one separately.
   */
  @NonNull
  public final pelvitia.o_app_yeast.databinding.LayoutDilutionInPartsBinding blockDilutionInParts;
  @NonNull
  public final pelvitia.o_app_yeast.databinding.LayoutDilutionInPartsBinding blockDilutionInParts2;
  @NonNull
  public final android.widget.TextView text1;
  @NonNull
  public final android.widget.TextView text2;
  @NonNull
  public final android.widget.TextView text3;
  public abstract void setViewModel(@Nullable HowToDilutionDialogViewModel viewModel);

  @Nullable
  public HowToDilutionDialogViewModel getViewModel() {
    return mViewModel;
  }
  /**
   * Uses the default binding component; when a parent is given with attachToRoot false, the
   * parent's layout params still apply to the inflated root.
   */
  @NonNull
  public static HowToDilutionDialogFragmentBinder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HowToDilutionDialogFragmentBinder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_how_to_dilution and returns the binding created for its
    // root.
    return ViewDataBinding.<HowToDilutionDialogFragmentBinder>inflateInternal(
        inflater, pelvitia.o_app_yeast.R.layout.dialog_how_to_dilution, root, attachToRoot, component);
  }

  /**
   * Without a parent, the layout params declared on the XML root are not applied.
   */
  @NonNull
  public static HowToDilutionDialogFragmentBinder inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  @NonNull
  public static HowToDilutionDialogFragmentBinder inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HowToDilutionDialogFragmentBinder>inflateInternal(
        inflater, pelvitia.o_app_yeast.R.layout.dialog_how_to_dilution, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout instead of inflating a new one.
   */
  @NonNull
  public static HowToDilutionDialogFragmentBinder bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HowToDilutionDialogFragmentBinder bind(@NonNull View view, @Nullable Object component) {
    return (HowToDilutionDialogFragmentBinder)bind(component, view, pelvitia.o_app_yeast.R.layout.dialog_how_to_dilution);
  }
}
