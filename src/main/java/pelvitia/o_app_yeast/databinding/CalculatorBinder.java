/*
 * Typed handle on the fragment_calculator layout, plus a bindable CalculatorFragmentViewModel
 * slot. The layout holds four EditText inputs whose names begin with tf, a Button, three
 * ImageViews, a ProgressBar, a nested LayoutResultsBlockBinding, ConstraintLayout guides, and many
 * TextViews for labels and per-suffix values. The runtime finds the views and passes them in
 * through one long positional constructor. The inflate and bind overloads all feed
 * R.layout.fragment_calculator to inflateInternal or to the superclass bind, and the short forms
 * add the default component. setViewModel is left to a subclass, and getViewModel reads
 * mViewModel.
 */
package pelvitia.o_app_yeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.viewModels.CalculatorFragmentViewModel;

public abstract class CalculatorBinder extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  /**
   * Included results block of the same binding type as BatchResultBinder.blockResults; its inner
   * views are reached through this object.
   */
  @NonNull
  public final LayoutResultsBlockBinding blockResults;

  @NonNull
  public final Button btnCalculate;

  /**
   * Declared as ImageView despite the btn prefix, so only ImageView methods apply without a cast.
   */
  @NonNull
  public final ImageView btnUnits;

  /**
   * Guidelines and the Barrier are ConstraintLayout helpers that position other views and show no
   * content of their own.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Guideline guidelineMiddleLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTextEnd;

  @NonNull
  public final ImageView ivPitchRateInfo;

  @NonNull
  public final ImageView ivYeastAttention;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Plain View, so only generic View operations such as visibility apply without a cast.
   */
  @NonNull
  public final View spacingYeastAttention;

  /**
   * The four tf fields are the only editable inputs in this binding; each returns its current text
   * as an Editable from getText().
   */
  @NonNull
  public final EditText tfP;

  @NonNull
  public final EditText tfPitchRate;

  @NonNull
  public final EditText tfTargetConcentration;

  @NonNull
  public final EditText tfWortVolume;

  @NonNull
  public final TextView tvCalculation;

  @NonNull
  public final TextView tvCalculationExample;

  @NonNull
  public final TextView tvCalculationExample2;

  @NonNull
  public final TextView tvCalculationExample4;

  @NonNull
  public final TextView tvCalculationExampleWortFinal;

  @NonNull
  public final TextView tvCalculationExampleWortFixed;

  @NonNull
  public final TextView tvP;

  @NonNull
  public final TextView tvPitchRate;

  @NonNull
  public final TextView tvSample;

  @NonNull
  public final TextView tvSampleNameFixed;

  @NonNull
  public final TextView tvTargetConcentration;

  @NonNull
  public final TextView tvWortVolume;

  /**
   * Each suffix is its own TextView, not one view holding formatted text. Adding a suffix
   * therefore means a new field, a new constructor parameter and a matching id in the layout.
   */
  @NonNull
  public final TextView tvYeastVolume;

  @NonNull
  public final TextView tvYeastVolumeBbl;

  @NonNull
  public final TextView tvYeastVolumeGal;

  @NonNull
  public final TextView tvYeastVolumeHl;

  @NonNull
  public final TextView tvYeastVolumeL;

  @NonNull
  public final TextView tvYeastVolumeMl;

  /**
   * tvYeastVolumeResult has no suffix, unlike the four suffixed result views after it.
   */
  @NonNull
  public final TextView tvYeastVolumeResult;

  @NonNull
  public final TextView tvYeastVolumeResultBbl;

  @NonNull
  public final TextView tvYeastVolumeResultGal;

  @NonNull
  public final TextView tvYeastVolumeResultHl;

  @NonNull
  public final TextView tvYeastVolumeResultL;

  /**
   * The weight views follow the same pattern with the suffixes G, Kg, Lb and Oz, each in a label
   * form and a Result form.
   */
  @NonNull
  public final TextView tvYeastWeight;

  @NonNull
  public final TextView tvYeastWeightG;

  @NonNull
  public final TextView tvYeastWeightKg;

  @NonNull
  public final TextView tvYeastWeightLb;

  @NonNull
  public final TextView tvYeastWeightOz;

  @NonNull
  public final TextView tvYeastWeightResultG;

  @NonNull
  public final TextView tvYeastWeightResultKg;

  @NonNull
  public final TextView tvYeastWeightResultLb;

  @NonNull
  public final TextView tvYeastWeightResultOz;

  @Bindable
  protected CalculatorFragmentViewModel mViewModel;

  /**
   * Forty-nine views are passed by position, with long same-typed runs of TextViews, so an
   * argument swapped in a subclass call still compiles but binds the wrong view. Keep the
   * parameter order and the assignments below in step.
   */
  protected CalculatorBinder(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, LayoutResultsBlockBinding blockResults, Button btnCalculate,
      ImageView btnUnits, Guideline guidelineLeft, Guideline guidelineMiddle,
      Guideline guidelineMiddleLeft, Guideline guidelineRight, Guideline guidelineTextEnd,
      ImageView ivPitchRateInfo, ImageView ivYeastAttention, ProgressBar progressBar,
      View spacingYeastAttention, EditText tfP, EditText tfPitchRate,
      EditText tfTargetConcentration, EditText tfWortVolume, TextView tvCalculation,
      TextView tvCalculationExample, TextView tvCalculationExample2,
      TextView tvCalculationExample4, TextView tvCalculationExampleWortFinal,
      TextView tvCalculationExampleWortFixed, TextView tvP, TextView tvPitchRate,
      TextView tvSample, TextView tvSampleNameFixed, TextView tvTargetConcentration,
      TextView tvWortVolume, TextView tvYeastVolume, TextView tvYeastVolumeBbl,
      TextView tvYeastVolumeGal, TextView tvYeastVolumeHl, TextView tvYeastVolumeL,
      TextView tvYeastVolumeMl, TextView tvYeastVolumeResult, TextView tvYeastVolumeResultBbl,
      TextView tvYeastVolumeResultGal, TextView tvYeastVolumeResultHl,
      TextView tvYeastVolumeResultL, TextView tvYeastWeight, TextView tvYeastWeightG,
      TextView tvYeastWeightKg, TextView tvYeastWeightLb, TextView tvYeastWeightOz,
      TextView tvYeastWeightResultG, TextView tvYeastWeightResultKg,
      TextView tvYeastWeightResultLb, TextView tvYeastWeightResultOz) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.blockResults = blockResults;
    this.btnCalculate = btnCalculate;
    this.btnUnits = btnUnits;
    this.guidelineLeft = guidelineLeft;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineMiddleLeft = guidelineMiddleLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTextEnd = guidelineTextEnd;
    this.ivPitchRateInfo = ivPitchRateInfo;
    this.ivYeastAttention = ivYeastAttention;
    this.progressBar = progressBar;
    this.spacingYeastAttention = spacingYeastAttention;
    this.tfP = tfP;
    this.tfPitchRate = tfPitchRate;
    this.tfTargetConcentration = tfTargetConcentration;
    this.tfWortVolume = tfWortVolume;
    this.tvCalculation = tvCalculation;
    this.tvCalculationExample = tvCalculationExample;
    this.tvCalculationExample2 = tvCalculationExample2;
    this.tvCalculationExample4 = tvCalculationExample4;
    this.tvCalculationExampleWortFinal = tvCalculationExampleWortFinal;
    this.tvCalculationExampleWortFixed = tvCalculationExampleWortFixed;
    this.tvP = tvP;
    this.tvPitchRate = tvPitchRate;
    this.tvSample = tvSample;
    this.tvSampleNameFixed = tvSampleNameFixed;
    this.tvTargetConcentration = tvTargetConcentration;
    this.tvWortVolume = tvWortVolume;
    this.tvYeastVolume = tvYeastVolume;
    this.tvYeastVolumeBbl = tvYeastVolumeBbl;
    this.tvYeastVolumeGal = tvYeastVolumeGal;
    this.tvYeastVolumeHl = tvYeastVolumeHl;
    this.tvYeastVolumeL = tvYeastVolumeL;
    this.tvYeastVolumeMl = tvYeastVolumeMl;
    this.tvYeastVolumeResult = tvYeastVolumeResult;
    this.tvYeastVolumeResultBbl = tvYeastVolumeResultBbl;
    this.tvYeastVolumeResultGal = tvYeastVolumeResultGal;
    this.tvYeastVolumeResultHl = tvYeastVolumeResultHl;
    this.tvYeastVolumeResultL = tvYeastVolumeResultL;
    this.tvYeastWeight = tvYeastWeight;
    this.tvYeastWeightG = tvYeastWeightG;
    this.tvYeastWeightKg = tvYeastWeightKg;
    this.tvYeastWeightLb = tvYeastWeightLb;
    this.tvYeastWeightOz = tvYeastWeightOz;
    this.tvYeastWeightResultG = tvYeastWeightResultG;
    this.tvYeastWeightResultKg = tvYeastWeightResultKg;
    this.tvYeastWeightResultLb = tvYeastWeightResultLb;
    this.tvYeastWeightResultOz = tvYeastWeightResultOz;
  }

  public abstract void setViewModel(@Nullable CalculatorFragmentViewModel viewModel);

  @Nullable
  public CalculatorFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CalculatorBinder inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and routes through the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static CalculatorBinder inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The explicit type argument fixes inflateInternal's return type, and the cast gives callers
    // the declared type.
    return (CalculatorBinder)ViewDataBinding.<CalculatorBinder>inflateInternal(inflater, R.layout.fragment_calculator, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CalculatorBinder inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static CalculatorBinder inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Detached inflation: with no parent and attachToRoot false, LayoutInflater applies no parent
    // layout params to the root, and the caller must attach getRoot() itself.
    return (CalculatorBinder)ViewDataBinding.<CalculatorBinder>inflateInternal(inflater, R.layout.fragment_calculator, null, false, bindingComponent);
  }

  public static CalculatorBinder bind(@NonNull View view) {
    // Adds the default component and routes through the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalculatorBinder bind(@NonNull View view, @Nullable Object bindingComponent) {
    // view must be the root of an inflated fragment_calculator layout.
    return (CalculatorBinder)bind(bindingComponent, view, R.layout.fragment_calculator);
  }
}
