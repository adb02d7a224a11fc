/*
 * Declares the thirteen view fields and the CreatePrimaryFragmentViewModel slot of bindings for
 * the fragment_createprimary layout, along with static inflate and bind factories. Each inflate
 * overload reaches inflateInternal with that layout id, and the bind overloads wrap a view already
 * inflated from it; the result is cast to this type. Concrete subclasses supply the views through
 * the protected constructor and implement setViewModel, and getViewModel returns the mViewModel
 * field.
 */
package pelvitia.o_app_yeast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CreatePrimaryBinder extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.Button btnAbort;
    @NonNull
    public final android.widget.Button btnDone;
    @NonNull
    public final android.widget.Button buttonFermentationDate;
    @NonNull
    public final android.widget.Button buttonFermentationTime;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText efName;
    @NonNull
    public final android.widget.LinearLayout groupTags;
    /**
     * The two Guideline views are ConstraintLayout positioning helpers; they are exposed like the
     * others but draw nothing.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineLeft;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineRight;
    @NonNull
    public final android.widget.ScrollView scrollGroupTags;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilName;
    @NonNull
    public final android.widget.TextView tvFermentationDateLabel;
    @NonNull
    public final android.widget.TextView tvRequired;
    @NonNull
    public final android.view.View viewline;

    // variables
    @Bindable
    protected pelvitia.o_app_yeast.viewModels.CreatePrimaryFragmentViewModel mViewModel;


    /**
     * Parameter order is part of the contract: subclasses pass views by position, so every
     * subclass must follow this order or views land in the wrong fields.
     */
    protected CreatePrimaryBinder(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnAbort
        , android.widget.Button btnDone
        , android.widget.Button buttonFermentationDate
        , android.widget.Button buttonFermentationTime
        , com.google.android.material.textfield.TextInputEditText efName
        , android.widget.LinearLayout groupTags
        , androidx.constraintlayout.widget.Guideline guidelineLeft
        , androidx.constraintlayout.widget.Guideline guidelineRight
        , android.widget.ScrollView scrollGroupTags
        , com.google.android.material.textfield.TextInputLayout tilName
        , android.widget.TextView tvFermentationDateLabel
        , android.widget.TextView tvRequired
        , android.view.View viewline
    ) {
        // _localFieldCount fixes how many observable objects the base class can listen to for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAbort = btnAbort;
        this.btnDone = btnDone;
        this.buttonFermentationDate = buttonFermentationDate;
        this.buttonFermentationTime = buttonFermentationTime;
        this.efName = efName;
        this.groupTags = groupTags;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.scrollGroupTags = scrollGroupTags;
        this.tilName = tilName;
        this.tvFermentationDateLabel = tvFermentationDateLabel;
        this.tvRequired = tvRequired;
        this.viewline = viewline;
    }
    public abstract void setViewModel(@Nullable pelvitia.o_app_yeast.viewModels.CreatePrimaryFragmentViewModel ViewModel);
    /**
     * Null until a view model is stored in mViewModel.
     */
    @Nullable
    public pelvitia.o_app_yeast.viewModels.CreatePrimaryFragmentViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Uses DataBindingUtil's default component; with attachToRoot false, a non-null root only
     * supplies layout parameters.
     */
    @NonNull
    public static CreatePrimaryBinder inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The same inflation with an explicit binding component, which may be null.
     */
    @NonNull
    @Deprecated
    public static CreatePrimaryBinder inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // inflateInternal inflates R.layout.fragment_createprimary and returns the binding created
        // for it, cast here to this class.
        return (CreatePrimaryBinder)androidx.databinding.ViewDataBinding.inflateInternal(inflater, pelvitia.o_app_yeast.R.layout.fragment_createprimary, root, attachToRoot, component);
    }
    /**
     * Inflates detached, with no parent.
     */
    @NonNull
    public static CreatePrimaryBinder inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CreatePrimaryBinder inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return (CreatePrimaryBinder)androidx.databinding.ViewDataBinding.inflateInternal(inflater, pelvitia.o_app_yeast.R.layout.fragment_createprimary, null, false, component);
    }
    /**
     * Wraps a view already inflated from fragment_createprimary, using the default component.
     */
    @NonNull
    public static CreatePrimaryBinder bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CreatePrimaryBinder bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        return (CreatePrimaryBinder)bind(component, view, pelvitia.o_app_yeast.R.layout.fragment_createprimary);
    }
}
