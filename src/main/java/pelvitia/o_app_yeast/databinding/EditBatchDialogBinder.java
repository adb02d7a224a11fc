/*
 * Declares the typed binding for the dialog_edit_batch layout: its views, a nested binding for an
 * included dilution block, and the EditBatchDialogViewModel variable. The views are fixed at
 * construction. The view model is set through a subclass's setViewModel and read back through
 * getViewModel. Callers get instances through inflate, which inflates the layout, or bind, which
 * wraps an existing view, passing the default binding component unless they give one.
 */
package pelvitia.o_app_yeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.viewModels.EditBatchDialogViewModel;

public abstract class EditBatchDialogBinder extends ViewDataBinding {
  /**
   * Binding of an included layout, so its views are reached through this object rather than
   * through fields of this class.
   */
  @NonNull
  public final LayoutDilutionInPartsBinding blockDilutionInParts;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final EditText etSampleName;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvSample;

  @Bindable
  protected EditBatchDialogViewModel mViewModel;

  /**
   * Subclasses pass the views by position in this order; blockDilutionInParts arrives as a ready
   * binding, not as a raw view.
   */
  protected EditBatchDialogBinder(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutDilutionInPartsBinding blockDilutionInParts, EditText etComment, EditText etSampleName,
      Guideline guidelineLeft, Guideline guidelineRight, ConstraintLayout root, TextView tvComment,
      TextView tvSample) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockDilutionInParts = blockDilutionInParts;
    this.etComment = etComment;
    this.etSampleName = etSampleName;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.root = root;
    this.tvComment = tvComment;
    this.tvSample = tvSample;
  }

  public abstract void setViewModel(@Nullable EditBatchDialogViewModel viewModel);

  @Nullable
  public EditBatchDialogViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot true, the inflated dialog view is also
   * added to root.
   */
  @NonNull
  public static EditBatchDialogBinder inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditBatchDialogBinder inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditBatchDialogBinder>inflateInternal(inflater, R.layout.dialog_edit_batch, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must place or show the returned root view itself.
   */
  @NonNull
  public static EditBatchDialogBinder inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditBatchDialogBinder inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EditBatchDialogBinder>inflateInternal(inflater, R.layout.dialog_edit_batch, null, false, component);
  }

  /**
   * For a view already inflated from dialog_edit_batch, using the default binding component.
   */
  public static EditBatchDialogBinder bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditBatchDialogBinder bind(@NonNull View view, @Nullable Object component) {
    return (EditBatchDialogBinder)bind(component, view, R.layout.dialog_edit_batch);
  }
}
