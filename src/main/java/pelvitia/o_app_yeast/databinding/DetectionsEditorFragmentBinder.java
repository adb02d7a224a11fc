/*
 * Declares the typed binding for the fragment_detections_editor layout, with one final field per
 * named view plus the DetectionsEditorFragmentViewModel variable. The views are handed in once
 * through the constructor and never change afterwards; only mViewModel is filled later, by a
 * subclass's setViewModel. Instances come from the static inflate methods, which inflate the
 * layout, or from bind, which wraps a view already inflated from it. The overloads that take no
 * component pass DataBindingUtil's default component.
 */
package pelvitia.o_app_yeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.viewModels.DetectionsEditorFragmentViewModel;

/**
 * Abstract class: setViewModel and the logic that writes values into the views are supplied by a
 * subclass.
 */
public abstract class DetectionsEditorFragmentBinder extends ViewDataBinding {
  @NonNull
  public final Barrier barrierSeekBarsLabels;

  @NonNull
  public final Barrier barrierTopToolbar;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnClass;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnEditDiscard;

  @NonNull
  public final Button btnEditOk;

  @NonNull
  public final Button btnEditRemove;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPrevious;

  @NonNull
  public final Button btnSaveAndClose;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references at once, so each
   * toolbar's views can be shown or hidden through one field.
   */
  @NonNull
  public final Group groupDefaultToolbar;

  @NonNull
  public final Group groupEditToolbar;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SeekBar seekBarHeight;

  @NonNull
  public final SeekBar seekBarWidth;

  @NonNull
  public final SeekBar seekBarX;

  @NonNull
  public final SeekBar seekBarY;

  @NonNull
  public final TextView tvAddingInstructions;

  @NonNull
  public final TextView tvLabelForClass;

  @NonNull
  public final TextView tvLabelForHeight;

  @NonNull
  public final TextView tvLabelForWidth;

  @NonNull
  public final TextView tvLabelForX;

  @NonNull
  public final TextView tvLabelForY;

  @Bindable
  protected DetectionsEditorFragmentViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register.
   * Subclasses pass the remaining arguments by position, so their order must match this list.
   */
  protected DetectionsEditorFragmentBinder(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierSeekBarsLabels, Barrier barrierTopToolbar,
      Button btnAdd, Button btnClass, Button btnEdit, Button btnEditDiscard, Button btnEditOk,
      Button btnEditRemove, ImageButton btnNext, ImageButton btnPrevious, Button btnSaveAndClose,
      Group groupDefaultToolbar, Group groupEditToolbar, Guideline guidelineBottom,
      Guideline guidelineLeft, Guideline guidelineRight, ImageView imageView,
      SeekBar seekBarHeight, SeekBar seekBarWidth, SeekBar seekBarX, SeekBar seekBarY,
      TextView tvAddingInstructions, TextView tvLabelForClass, TextView tvLabelForHeight,
      TextView tvLabelForWidth, TextView tvLabelForX, TextView tvLabelForY) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierSeekBarsLabels = barrierSeekBarsLabels;
    this.barrierTopToolbar = barrierTopToolbar;
    this.btnAdd = btnAdd;
    this.btnClass = btnClass;
    this.btnEdit = btnEdit;
    this.btnEditDiscard = btnEditDiscard;
    this.btnEditOk = btnEditOk;
    this.btnEditRemove = btnEditRemove;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.btnSaveAndClose = btnSaveAndClose;
    this.groupDefaultToolbar = groupDefaultToolbar;
    this.groupEditToolbar = groupEditToolbar;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.imageView = imageView;
    this.seekBarHeight = seekBarHeight;
    this.seekBarWidth = seekBarWidth;
    this.seekBarX = seekBarX;
    this.seekBarY = seekBarY;
    this.tvAddingInstructions = tvAddingInstructions;
    this.tvLabelForClass = tvLabelForClass;
    this.tvLabelForHeight = tvLabelForHeight;
    this.tvLabelForWidth = tvLabelForWidth;
    this.tvLabelForX = tvLabelForX;
    this.tvLabelForY = tvLabelForY;
  }

  public abstract void setViewModel(@Nullable DetectionsEditorFragmentViewModel viewModel);

  @Nullable
  public DetectionsEditorFragmentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot true, the new view is also added to
   * root.
   */
  @NonNull
  public static DetectionsEditorFragmentBinder inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetectionsEditorFragmentBinder inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DetectionsEditorFragmentBinder>inflateInternal(inflater, R.layout.fragment_detections_editor, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static DetectionsEditorFragmentBinder inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetectionsEditorFragmentBinder inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DetectionsEditorFragmentBinder>inflateInternal(inflater, R.layout.fragment_detections_editor, null, false, component);
  }

  /**
   * For a view already inflated from fragment_detections_editor. The layout id tells the library
   * which layout's views to bind.
   */
  public static DetectionsEditorFragmentBinder bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetectionsEditorFragmentBinder bind(@NonNull View view, @Nullable Object component) {
    return (DetectionsEditorFragmentBinder)bind(component, view, R.layout.fragment_detections_editor);
  }
}
