/*
 * Declares the typed binding for the layout_dilution_in_parts layout. It holds final references to
 * its edit fields, labels, image and spacer views, plus five bindable variables: a
 * DilutionInPartsViewModel, a ComputeMethod, editable and info-visible flags, and a next-focus
 * value. A concrete subclass implements the abstract setters. Callers get an instance through the
 * static inflate or bind methods, all of which use the same layout resource. The getters return
 * the stored fields as they are.
 */
package pelvitia.o_app_yeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.network.models.handler.ComputeMethod;
import pelvitia.o_app_yeast.viewModels.DilutionInPartsViewModel;

public abstract class LayoutDilutionInPartsBinding extends ViewDataBinding {

    /**
     * Nullable; getViewModel returns it unchanged, including null.
     */
    @Nullable
    @Bindable
    protected DilutionInPartsViewModel mViewModel;

    public final EditText efColor;

    public final EditText efDilSample;

    public final EditText efSample;

    public final EditText efWater;

    public final ImageView ivHowToDilution;

    @Bindable
    protected ComputeMethod mMethod;

    @Bindable
    protected boolean mIsEditable;

    @Bindable
    protected boolean mIsInfoVisible;

    public final View line;

    /**
     * Holds the Java default of 0 until a value is stored.
     */
    @Bindable
    protected int mNextFocusForward;

    public final View spacingWater;

    public final View square;

    public final View square2;

    public final TextView tvColWat;

    public final TextView tvDilSampleLabel;

    public final TextView tvDilution;

    public final TextView tvSampleLabel;

    public final TextView tvWaterLabel;

    /**
     * Receives views already located by the subclass and stores each one. _localFieldCount tells
     * the base class how many observed fields the subclass uses.
     */
    protected LayoutDilutionInPartsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText efColor, EditText efDilSample, EditText efSample, EditText efWater,
            ImageView ivHowToDilution, View line, View spacingWater, View square, View square2,
            TextView tvColWat, TextView tvDilSampleLabel, TextView tvDilution, TextView tvSampleLabel,
            TextView tvWaterLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.efColor = efColor;
        this.efDilSample = efDilSample;
        this.efSample = efSample;
        this.efWater = efWater;
        this.ivHowToDilution = ivHowToDilution;
        this.line = line;
        this.spacingWater = spacingWater;
        this.square = square;
        this.square2 = square2;
        this.tvColWat = tvColWat;
        this.tvDilSampleLabel = tvDilSampleLabel;
        this.tvDilution = tvDilution;
        this.tvSampleLabel = tvSampleLabel;
        this.tvWaterLabel = tvWaterLabel;
    }

    /**
     * The setters are left to the subclass; the getters below only read the protected fields.
     */
    public abstract void setViewModel(@Nullable DilutionInPartsViewModel viewModel);

    public abstract void setMethod(@Nullable ComputeMethod method);

    public abstract void setIsEditable(boolean isEditable);

    public abstract void setIsInfoVisible(boolean isInfoVisible);

    public abstract void setNextFocusForward(int nextFocusForward);

    @Nullable
    public DilutionInPartsViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public ComputeMethod getMethod() {
        return mMethod;
    }

    public boolean getIsEditable() {
        return mIsEditable;
    }

    public boolean getIsInfoVisible() {
        return mIsInfoVisible;
    }

    public int getNextFocusForward() {
        return mNextFocusForward;
    }

    /**
     * Uses DataBindingUtil's default component. When attachToRoot is true, the inflated view is
     * added to root.
     */
    @NonNull
    public static LayoutDilutionInPartsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload with an explicit component. inflateInternal inflates
     * layout_dilution_in_parts and returns the binding for it.
     */
    @NonNull
    @Deprecated
    public static LayoutDilutionInPartsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<LayoutDilutionInPartsBinding>inflateInternal(inflater, R.layout.layout_dilution_in_parts, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, so the view is not attached and no parent layout params are
     * applied.
     */
    @NonNull
    public static LayoutDilutionInPartsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutDilutionInPartsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.<LayoutDilutionInPartsBinding>inflateInternal(inflater, R.layout.layout_dilution_in_parts, null, false, bindingComponent);
    }

    /**
     * Binds an existing view inflated from this layout, using the default component.
     */
    @NonNull
    public static LayoutDilutionInPartsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutDilutionInPartsBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast expects the given view's layout to be layout_dilution_in_parts.
        return (LayoutDilutionInPartsBinding)bind(bindingComponent, view, R.layout.layout_dilution_in_parts);
    }
}
