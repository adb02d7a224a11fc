/*
 * Binds the views of the fragment_batchdetails layout to typed fields and links them to a
 * BatchDetailsFragmentViewModel. Callers get an instance only through the static inflate and bind
 * methods, each of which ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that
 * layout id and casts the result to this type. The overloads without a component argument pass
 * DataBindingUtil's default component. Every view field is final and set once in the constructor,
 * while the view model lives in mViewModel and is read back through getViewModel.
 */
package pelvitia.o_app_yeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cunoraz.tagview.TagView;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.viewModels.BatchDetailsFragmentViewModel;

/**
 * Abstract because setViewModel has no body here, so every instance is a subclass that implements
 * it.
 */
public abstract class SampleDetailsBinder extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout addTagLayout;

  @NonNull
  public final AutoCompleteTextView autoCompleteTextView;

  @NonNull
  public final Barrier barrierFermentationDate;

  @NonNull
  public final Barrier barrierMeasurementTakenDate;

  /**
   * Holds another binding object rather than a View, so the views of that block are reached
   * through its own fields.
   */
  @NonNull
  public final LayoutDilutionInPartsBinding blockDilutionInParts;

  @NonNull
  public final Button btnAddTag;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button buttonMeasurementTakenDate;

  @NonNull
  public final Button buttonMeasurementTakenTime;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final EditText etLabel;

  @NonNull
  public final EditText etSampleName;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final HorizontalScrollView horizontalScroll;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final View square;

  @NonNull
  public final TagView tagGroup;

  @NonNull
  public final TextView tvComment;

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
  public final TextView tvTag;

  @NonNull
  public final TextView tvTagSeparator;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeFixed;

  @NonNull
  public final View viewline;

  /**
   * Marked bindable so data binding can track it, and protected so a subclass's setViewModel can
   * write it. It is null until a view model is set.
   */
  @Bindable
  protected BatchDetailsFragmentViewModel mViewModel;

  /**
   * Each argument is stored exactly as passed, in the same order as the field list.
   * _localFieldCount goes only to the superclass.
   */
  protected SampleDetailsBinder(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout addTagLayout, AutoCompleteTextView autoCompleteTextView,
      Barrier barrierFermentationDate, Barrier barrierMeasurementTakenDate,
      LayoutDilutionInPartsBinding blockDilutionInParts, Button btnAddTag, Button btnNext,
      Button buttonMeasurementTakenDate, Button buttonMeasurementTakenTime, EditText etComment,
      EditText etLabel, EditText etSampleName, Guideline guidelineLeft, Guideline guidelineRight,
      HorizontalScrollView horizontalScroll, LinearLayout linear, View square, TagView tagGroup,
      TextView tvComment, TextView tvDate, TextView tvDateFixed, TextView tvFermentationDate,
      TextView tvFermentationDateLabel, TextView tvSample, TextView tvTag, TextView tvTagSeparator,
      TextView tvTime, TextView tvTimeFixed, View viewline) {
    // Java requires the superclass constructor to run first, so the binding's root and component
    // are set up before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.addTagLayout = addTagLayout;
    this.autoCompleteTextView = autoCompleteTextView;
    this.barrierFermentationDate = barrierFermentationDate;
    this.barrierMeasurementTakenDate = barrierMeasurementTakenDate;
    this.blockDilutionInParts = blockDilutionInParts;
    this.btnAddTag = btnAddTag;
    this.btnNext = btnNext;
    this.buttonMeasurementTakenDate = buttonMeasurementTakenDate;
    this.buttonMeasurementTakenTime = buttonMeasurementTakenTime;
    this.etComment = etComment;
    this.etLabel = etLabel;
    this.etSampleName = etSampleName;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.horizontalScroll = horizontalScroll;
    this.linear = linear;
    this.square = square;
    this.tagGroup = tagGroup;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvDateFixed = tvDateFixed;
    this.tvFermentationDate = tvFermentationDate;
    this.tvFermentationDateLabel = tvFermentationDateLabel;
    this.tvSample = tvSample;
    this.tvTag = tvTag;
    this.tvTagSeparator = tvTagSeparator;
    this.tvTime = tvTime;
    this.tvTimeFixed = tvTimeFixed;
    this.viewline = viewline;
  }

  /**
   * Accepts null, which leaves the binding with no view model.
   */
  public abstract void setViewModel(@Nullable BatchDetailsFragmentViewModel viewModel);

  @Nullable
  public BatchDetailsFragmentViewModel getViewModel() {
    // Returns whatever mViewModel holds, which is null before any setViewModel call.
    return mViewModel;
  }

  @NonNull
  public static SampleDetailsBinder inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths inflate
    // the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static SampleDetailsBinder inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root. The cast
    // throws ClassCastException if the returned binding is not of this type.
    return (SampleDetailsBinder)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_batchdetails, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SampleDetailsBinder inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form but with no parent, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static SampleDetailsBinder inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false for attach, so the new view hangs under no container and the
    // caller must add it.
    return (SampleDetailsBinder)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_batchdetails, null, false, bindingComponent);
  }

  @NonNull
  public static SampleDetailsBinder bind(@NonNull View view) {
    // Wraps an already inflated view instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static SampleDetailsBinder bind(@NonNull View view, @Nullable Object bindingComponent) {
    // This call has three arguments with the component first, so it resolves to the inherited
    // static ViewDataBinding.bind and not to this method, which avoids recursion.
    return (SampleDetailsBinder)bind(bindingComponent, view, R.layout.fragment_batchdetails);
  }
}
