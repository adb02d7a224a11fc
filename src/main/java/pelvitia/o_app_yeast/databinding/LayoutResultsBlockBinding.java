/*
 * Declares the view references and bindable state for the results block layout, and leaves every
 * setter abstract so a subclass decides how each change reaches the views. The static inflate and
 * bind factories resolve R.layout.layout_results_block through ViewDataBinding and cast the result
 * to this type. The non-deprecated overloads fill in DataBindingUtil's default component. Each
 * getter returns the value last written to its protected field by the subclass setter. The
 * constructor receives the views once, and the fields holding them stay final.
 */
package pelvitia.o_app_yeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.network.models.handler.ComputeMethod;
import pelvitia.o_app_yeast.network.models.handler.Stain;

/**
 * Callers reach the views through the public final fields. They drive the layout only through the
 * abstract setters, so a value written straight into a protected field is not pushed to any view.
 */
public abstract class LayoutResultsBlockBinding extends ViewDataBinding {
  @NonNull
  public final TextView circBud;

  @NonNull
  public final TextView circConcentration;

  @NonNull
  public final TextView circViability;

  @NonNull
  public final Button ivCalculator;

  @NonNull
  public final ImageView ivViabilityWarning;

  @NonNull
  public final TextView tvBud;

  @NonNull
  public final TextView tvConcUnit;

  @NonNull
  public final TextView tvConcentration;

  @NonNull
  public final TextView tvViabUnit;

  @NonNull
  public final TextView tvViability;

  @Bindable
  protected boolean mHasBud;

  @Bindable
  protected View.OnClickListener mBudOnClick;

  @Bindable
  protected String mTextConcentration;

  /**
   * This listener and the one for below 90 form a pair for the same warning icon; the subclass
   * picks one of them depending on the isViabilityBelow90 flag.
   */
  @Bindable
  protected View.OnClickListener mViabBelow95OnClick;

  @Bindable
  protected ComputeMethod mMethod;

  @Bindable
  protected String mTextBud;

  @Bindable
  protected boolean mIsCalculable;

  @Bindable
  protected boolean mIsLowViability;

  @Bindable
  protected View.OnClickListener mViabBelow90OnClick;

  @Bindable
  protected String mTextViability;

  @Bindable
  protected String mTextOther;

  @Bindable
  protected View.OnClickListener mCalcBtnOnClick;

  @Bindable
  protected Stain mStain;

  @Bindable
  protected boolean mIsViabilityBelow90;

  @Bindable
  protected boolean mBigDistanceBetweenCircles;

  /**
   * The binding component, the root view and the local field count go to ViewDataBinding
   * unchanged. Each view argument is stored in the field of the same name, so the subclass must
   * pass them in this exact order.
   */
  protected LayoutResultsBlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView circBud, TextView circConcentration, TextView circViability, Button ivCalculator,
      ImageView ivViabilityWarning, TextView tvBud, TextView tvConcUnit, TextView tvConcentration,
      TextView tvViabUnit, TextView tvViability) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circBud = circBud;
    this.circConcentration = circConcentration;
    this.circViability = circViability;
    this.ivCalculator = ivCalculator;
    this.ivViabilityWarning = ivViabilityWarning;
    this.tvBud = tvBud;
    this.tvConcUnit = tvConcUnit;
    this.tvConcentration = tvConcentration;
    this.tvViabUnit = tvViabUnit;
    this.tvViability = tvViability;
  }

  /**
   * The subclass implements this setter and is responsible for storing the value in mHasBud and
   * scheduling the views to update.
   */
  public abstract void setHasBud(boolean hasBud);

  public boolean getHasBud() {
    return mHasBud;
  }

  public abstract void setBudOnClick(@Nullable View.OnClickListener budOnClick);

  public View.OnClickListener getBudOnClick() {
    return mBudOnClick;
  }

  public abstract void setTextConcentration(@Nullable String textConcentration);

  public String getTextConcentration() {
    return mTextConcentration;
  }

  public abstract void setViabBelow95OnClick(@Nullable View.OnClickListener viabBelow95OnClick);

  public View.OnClickListener getViabBelow95OnClick() {
    return mViabBelow95OnClick;
  }

  public abstract void setMethod(@Nullable ComputeMethod method);

  public ComputeMethod getMethod() {
    return mMethod;
  }

  public abstract void setTextBud(@Nullable String textBud);

  public String getTextBud() {
    return mTextBud;
  }

  public abstract void setIsCalculable(boolean isCalculable);

  public boolean getIsCalculable() {
    return mIsCalculable;
  }

  public abstract void setIsLowViability(boolean isLowViability);

  public boolean getIsLowViability() {
    return mIsLowViability;
  }

  public abstract void setViabBelow90OnClick(@Nullable View.OnClickListener viabBelow90OnClick);

  public View.OnClickListener getViabBelow90OnClick() {
    return mViabBelow90OnClick;
  }

  public abstract void setTextViability(@Nullable String textViability);

  public String getTextViability() {
    return mTextViability;
  }

  public abstract void setTextOther(@Nullable String textOther);

  public String getTextOther() {
    return mTextOther;
  }

  public abstract void setCalcBtnOnClick(@Nullable View.OnClickListener calcBtnOnClick);

  public View.OnClickListener getCalcBtnOnClick() {
    return mCalcBtnOnClick;
  }

  public abstract void setStain(@Nullable Stain stain);

  public Stain getStain() {
    return mStain;
  }

  public abstract void setIsViabilityBelow90(boolean isViabilityBelow90);

  public boolean getIsViabilityBelow90() {
    return mIsViabilityBelow90;
  }

  public abstract void setBigDistanceBetweenCircles(boolean bigDistanceBetweenCircles);

  public boolean getBigDistanceBetweenCircles() {
    return mBigDistanceBetweenCircles;
  }

  @NonNull
  public static LayoutResultsBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths inflate
    // the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutResultsBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the results block layout into root, attaching it only if
    // attachToRoot is true, and returns the binding created for it.
    return (LayoutResultsBlockBinding)ViewDataBinding.<LayoutResultsBlockBinding>inflateInternal(inflater, R.layout.layout_results_block, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutResultsBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form but with no parent, so layout parameters from a parent are
    // not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutResultsBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means the inflated view is returned detached; the caller must
    // add it to a hierarchy itself.
    return (LayoutResultsBlockBinding)ViewDataBinding.<LayoutResultsBlockBinding>inflateInternal(inflater, R.layout.layout_results_block, null, false, component);
  }

  @NonNull
  public static LayoutResultsBlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutResultsBlockBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast is valid only if the view was inflated from
    // layout_results_block.
    return (LayoutResultsBlockBinding)bind(component, view, R.layout.layout_results_block);
  }
}
