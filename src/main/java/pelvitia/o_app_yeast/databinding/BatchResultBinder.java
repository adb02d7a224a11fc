/*
 * Typed handle on the fragment_batchresult layout. It holds final fields for the chart, switches,
 * toggle, text views and ConstraintLayout guides, two nested bindings for included blocks, and a
 * bindable BatchResultFragmentViewModel slot. The constructor only stores what the data-binding
 * runtime located. The inflate and bind overloads feed R.layout.fragment_batchresult to
 * inflateInternal or to the superclass bind, and the short forms add the default component.
 * Setting the view model is left abstract, and getViewModel just returns mViewModel, which stays
 * null until something assigns it.
 */
package pelvitia.o_app_yeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cunoraz.tagview.TagView;
import com.github.mikephil.charting.charts.BarChart;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.viewModels.BatchResultFragmentViewModel;

public abstract class BatchResultBinder extends ViewDataBinding {
  @NonNull
  public final Switch aliveCellsActive;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final Barrier barrierInfoBlock;

  /**
   * Included layouts arrive as their own binding objects, so views inside this block are reached
   * through blockDilutionInParts, not as fields here.
   */
  @NonNull
  public final LayoutDilutionInPartsBinding blockDilutionInParts;

  /**
   * Same LayoutResultsBlockBinding type as CalculatorBinder.blockResults, so code that fills a
   * results block can serve both screens.
   */
  @NonNull
  public final LayoutResultsBlockBinding blockResults;

  @NonNull
  public final ImageButton btnEdit;

  @NonNull
  public final BarChart chart;

  @NonNull
  public final TextView chartBottomAxisLabel;

  @NonNull
  public final TextView chartLeftAxisLabel;

  @NonNull
  public final Switch deadCellsActive;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final HorizontalScrollView horizontalScroll;

  @NonNull
  public final TableLayout layoutWarning;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TagView tagView;

  @NonNull
  public final ToggleButton tbtnExtra;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentFixed;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateFixed;

  @NonNull
  public final TextView tvFermentationDate;

  @NonNull
  public final TextView tvFermentationDateLabel;

  @NonNull
  public final TextView tvSample;

  @NonNull
  public final TextView tvSampleNameFixed;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeFixed;

  /**
   * Plain View type, so only generic View operations such as visibility or alpha are available
   * without a cast.
   */
  @NonNull
  public final View viewDimCover;

  @Bindable
  protected BatchResultFragmentViewModel mViewModel;

  /**
   * Parameters are positional, and several runs share a type: ten TextViews in a row, two
   * Barriers, two Switches and three Guidelines. A subclass that swaps two of them still compiles
   * but wires the wrong view, so the order must stay in step with the field assignments below.
   */
  protected BatchResultBinder(Object _bindingComponent, View _root, int _localFieldCount,
      Switch aliveCellsActive, Barrier barrierBottom, Barrier barrierInfoBlock,
      LayoutDilutionInPartsBinding blockDilutionInParts, LayoutResultsBlockBinding blockResults,
      ImageButton btnEdit, BarChart chart, TextView chartBottomAxisLabel,
      TextView chartLeftAxisLabel, Switch deadCellsActive, Guideline guidelineLeft,
      Guideline guidelineMiddle, Guideline guidelineRight, HorizontalScrollView horizontalScroll,
      TableLayout layoutWarning, LinearLayout linear, ProgressBar progressBar, TagView tagView,
      ToggleButton tbtnExtra, TextView tvComment, TextView tvCommentFixed, TextView tvDate,
      TextView tvDateFixed, TextView tvFermentationDate, TextView tvFermentationDateLabel,
      TextView tvSample, TextView tvSampleNameFixed, TextView tvTime, TextView tvTimeFixed,
      View viewDimCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aliveCellsActive = aliveCellsActive;
    this.barrierBottom = barrierBottom;
    this.barrierInfoBlock = barrierInfoBlock;
    this.blockDilutionInParts = blockDilutionInParts;
    this.blockResults = blockResults;
    this.btnEdit = btnEdit;
    this.chart = chart;
    this.chartBottomAxisLabel = chartBottomAxisLabel;
    this.chartLeftAxisLabel = chartLeftAxisLabel;
    this.deadCellsActive = deadCellsActive;
    this.guidelineLeft = guidelineLeft;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineRight = guidelineRight;
    this.horizontalScroll = horizontalScroll;
    this.layoutWarning = layoutWarning;
    this.linear = linear;
    this.progressBar = progressBar;
    this.tagView = tagView;
    this.tbtnExtra = tbtnExtra;
    this.tvComment = tvComment;
    this.tvCommentFixed = tvCommentFixed;
    this.tvDate = tvDate;
    this.tvDateFixed = tvDateFixed;
    this.tvFermentationDate = tvFermentationDate;
    this.tvFermentationDateLabel = tvFermentationDateLabel;
    this.tvSample = tvSample;
    this.tvSampleNameFixed = tvSampleNameFixed;
    this.tvTime = tvTime;
    this.tvTimeFixed = tvTimeFixed;
    this.viewDimCover = viewDimCover;
  }

  public abstract void setViewModel(@Nullable BatchResultFragmentViewModel viewModel);

  @Nullable
  public BatchResultFragmentViewModel getViewModel() {
    // Returns null until a view model has been assigned.
    return mViewModel;
  }

  @NonNull
  public static BatchResultBinder inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static BatchResultBinder inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (BatchResultBinder)ViewDataBinding.<BatchResultBinder>inflateInternal(inflater, R.layout.fragment_batchresult, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static BatchResultBinder inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static BatchResultBinder inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the returned root is detached and the caller must attach getRoot()
    // itself.
    return (BatchResultBinder)ViewDataBinding.<BatchResultBinder>inflateInternal(inflater, R.layout.fragment_batchresult, null, false, bindingComponent);
  }

  public static BatchResultBinder bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BatchResultBinder bind(@NonNull View view, @Nullable Object bindingComponent) {
    // view must be the root of an inflated fragment_batchresult layout.
    return (BatchResultBinder)bind(bindingComponent, view, R.layout.fragment_batchresult);
  }
}
