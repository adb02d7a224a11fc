/*
 * Declares typed handles for the views of the fragment_primary_details layout and a slot for its
 * view model, plus static factories that inflate that layout or bind to an existing view of it
 * through ViewDataBinding. The constructor stores each view that a concrete subclass passes in,
 * and that subclass also implements setViewModel; getViewModel just returns the stored model. The
 * non-deprecated inflate and bind overloads delegate to their deprecated counterparts with
 * DataBindingUtil's default component, so a component set globally applies to every instance
 * created that way.
 */
package pelvitia.o_app_yeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.CombinedChart;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.viewModels.PrimaryDetailsFragmentViewModel;

public abstract class PrimaryDetailsBinder extends ViewDataBinding {
  @NonNull
  public final Barrier barrierChangeReference;

  @NonNull
  public final Button buttonNextPlot;

  @NonNull
  public final Button buttonPreviousPlot;

  /**
   * A CombinedChart from the MPAndroidChart library, which can draw several chart kinds in one
   * view.
   */
  @NonNull
  public final CombinedChart chart;

  @NonNull
  public final TextView chartBottomAxisLabel;

  @NonNull
  public final TextView chartTopClickingTip;

  @NonNull
  public final Switch concActive;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Switch referenceActive;

  @NonNull
  public final Switch switchActive;

  @NonNull
  public final TableLayout tableUncompletedBatches;

  @NonNull
  public final TableLayout tableUserTags;

  @NonNull
  public final TableLayout tableWarnings;

  @NonNull
  public final TextView tvBatchName;

  @NonNull
  public final TextView tvChangeReference;

  @NonNull
  public final TextView tvChartData;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvFermentationDate;

  @NonNull
  public final TextView tvFermentationDateLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvSelectReference;

  @NonNull
  public final TextView tvSelectReferenceBatchName;

  @NonNull
  public final TextView tvSelectReferenceLabel;

  @NonNull
  public final TextView tvUncompletedBatchesLabel;

  @NonNull
  public final Switch viabConcActive;

  @NonNull
  public final Switch viabPercentActive;

  @Bindable
  protected PrimaryDetailsFragmentViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable objects the subclass will register;
   * each view argument is stored once into a final field.
   */
  protected PrimaryDetailsBinder(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierChangeReference, Button buttonNextPlot, Button buttonPreviousPlot,
      CombinedChart chart, TextView chartBottomAxisLabel, TextView chartTopClickingTip,
      Switch concActive, Guideline guidelineLeft, Guideline guidelineRight,
      Switch referenceActive, Switch switchActive, TableLayout tableUncompletedBatches,
      TableLayout tableUserTags, TableLayout tableWarnings, TextView tvBatchName,
      TextView tvChangeReference, TextView tvChartData, TextView tvError,
      TextView tvFermentationDate, TextView tvFermentationDateLabel, TextView tvName,
      TextView tvNameLabel, TextView tvSelectReference, TextView tvSelectReferenceBatchName,
      TextView tvSelectReferenceLabel, TextView tvUncompletedBatchesLabel, Switch viabConcActive,
      Switch viabPercentActive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierChangeReference = barrierChangeReference;
    this.buttonNextPlot = buttonNextPlot;
    this.buttonPreviousPlot = buttonPreviousPlot;
    this.chart = chart;
    this.chartBottomAxisLabel = chartBottomAxisLabel;
    this.chartTopClickingTip = chartTopClickingTip;
    this.concActive = concActive;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.referenceActive = referenceActive;
    this.switchActive = switchActive;
    this.tableUncompletedBatches = tableUncompletedBatches;
    this.tableUserTags = tableUserTags;
    this.tableWarnings = tableWarnings;
    this.tvBatchName = tvBatchName;
    this.tvChangeReference = tvChangeReference;
    this.tvChartData = tvChartData;
    this.tvError = tvError;
    this.tvFermentationDate = tvFermentationDate;
    this.tvFermentationDateLabel = tvFermentationDateLabel;
    this.tvName = tvName;
    this.tvNameLabel = tvNameLabel;
    this.tvSelectReference = tvSelectReference;
    this.tvSelectReferenceBatchName = tvSelectReferenceBatchName;
    this.tvSelectReferenceLabel = tvSelectReferenceLabel;
    this.tvUncompletedBatchesLabel = tvUncompletedBatchesLabel;
    this.viabConcActive = viabConcActive;
    this.viabPercentActive = viabPercentActive;
  }

  /**
   * Concrete subclasses store the model in mViewModel and schedule a rebind; a null model is
   * accepted.
   */
  public abstract void setViewModel(@Nullable PrimaryDetailsFragmentViewModel ViewModel);

  @Nullable
  public PrimaryDetailsFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PrimaryDetailsBinder inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrimaryDetailsBinder inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<PrimaryDetailsBinder>inflateInternal(inflater, R.layout.fragment_primary_details, root, attachToRoot, component);
  }

  @NonNull
  public static PrimaryDetailsBinder inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view is created unattached and without parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrimaryDetailsBinder inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PrimaryDetailsBinder>inflateInternal(inflater, R.layout.fragment_primary_details, null, false, component);
  }

  public static PrimaryDetailsBinder bind(@NonNull View view) {
    // Expects a view inflated from fragment_primary_details, since the deprecated overload casts
    // the binding found for that layout to PrimaryDetailsBinder.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrimaryDetailsBinder bind(@NonNull View view, @Nullable Object component) {
    return (PrimaryDetailsBinder)bind(component, view, R.layout.fragment_primary_details);
  }
}
