/*
 * Declares the abstract binding for the textinput_user_tag layout. It exposes its two views, an
 * AutoCompleteTextView and the TextInputLayout around it, and keeps the bindable
 * TextInputUserTagViewModel that the concrete subclass assigns in setViewModel. Its static inflate
 * and bind factories hand the layout id to ViewDataBinding and cast the binding they get back to
 * this type.
 */
package pelvitia.o_app_yeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.viewModels.TextInputUserTagViewModel;

public abstract class TextInputUserTagBinder extends ViewDataBinding {
    @NonNull
    public final AutoCompleteTextView efAutoComplete;
    @NonNull
    public final TextInputLayout textInputLayout;
    /**
     * Written only by the subclass's setViewModel; getViewModel returns it as is, so it stays null
     * until one is set.
     */
    @Bindable
    protected TextInputUserTagViewModel mViewModel;

    /**
     * The local field count tells the base class how many observable slots to keep for change
     * listeners.
     */
    protected TextInputUserTagBinder(Object _bindingComponent, View _root, int _localFieldCount
        , AutoCompleteTextView efAutoComplete, TextInputLayout textInputLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.efAutoComplete = efAutoComplete;
        this.textInputLayout = textInputLayout;
    }
    public abstract void setViewModel(@Nullable TextInputUserTagViewModel viewModel);
    @Nullable
    public TextInputUserTagViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static TextInputUserTagBinder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TextInputUserTagBinder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true the inflated views are added to root; root may be null only if
        // attachToRoot is false.
        return (TextInputUserTagBinder)inflateInternal(inflater, R.layout.textinput_user_tag, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TextInputUserTagBinder inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TextInputUserTagBinder inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so layout params from a parent are not
        // applied.
        return (TextInputUserTagBinder)inflateInternal(inflater, R.layout.textinput_user_tag, null, false, bindingComponent);
    }
    @NonNull
    public static TextInputUserTagBinder bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TextInputUserTagBinder bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up or creates the binding for a view already inflated from textinput_user_tag and
        // casts it to this type.
        return (TextInputUserTagBinder)bind(bindingComponent, view, R.layout.textinput_user_tag);
    }
}
