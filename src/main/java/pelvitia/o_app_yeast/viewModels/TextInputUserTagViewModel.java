/*
 * Holds the state of one text input tied to a UserTag: its text and visibility as bindable
 * properties, the tag whose field follows it in focus order, and an optional dependency whose text
 * selects this field's suggestions. updateUI needs efAutoComplete to be bound first, which the
 * matching view binding does. It then gives the view the tag's ID and, for tags with suggestions
 * or dependencies, installs a focus listener that rebuilds the dropdown adapter each time the
 * field gains focus. Text, visibility, nextUserTag and dependency are parceled, while the provider
 * and the view are @Transient and are not.
 */
package pelvitia.o_app_yeast.viewModels;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import butterknife.BindView;

import java.util.Objects;

import pelvitia.o_app_yeast.BR;
import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.network.models.handler.UserTag;
import pelvitia.o_app_yeast.utils.UiUtils;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import org.parceler.Transient;

@Parcel
public class TextInputUserTagViewModel extends BaseObservable {
    /**
     * Shared zero-length array handed to the adapter when no suggestions are found, so the adapter
     * never gets null.
     */
    private static final String[] ENTRIES_EMPTY = {};

    protected final UserTag userTag;
    protected UserTag nextUserTag;

    /**
     * Another field's view model whose current text picks this field's suggestions when no
     * dependencyProvider is set.
     */
    protected TextInputUserTagViewModel dependency;
    @Transient protected UiUtils.UserTags.DependencyProvider dependencyProvider;

    @BindView(R.id.efAutoComplete) @Transient protected AutoCompleteTextView efAutoComplete;

    protected String tagText = "";
    protected int visibility = View.VISIBLE;

    @ParcelConstructor
    public TextInputUserTagViewModel(UserTag userTag) {
        this.userTag = userTag;
    }

    @Bindable
    public String getTagText() {
        return tagText;
    }

    public void setTagText(String text) {
        // Objects.equals copes with null text and skips the change notification when the value is
        // unchanged.
        if (!Objects.equals(tagText, text)) {
            tagText = text;
            notifyPropertyChanged(BR.tagText);
        }
    }

    @Bindable
    public int getVisibility() {
        return visibility;
    }

    public void setVisibility(int visibilityCode) {
        if (this.visibility != visibilityCode) {
            visibility = visibilityCode;
            notifyPropertyChanged(BR.visibility);
        }
    }

    public void setNextUserTag(UserTag nextUserTag) {
        this.nextUserTag = nextUserTag;
    }


    public void setDependency(TextInputUserTagViewModel dependency) {
        this.dependency = dependency;
    }

    public void setDependencyProvider(UiUtils.UserTags.DependencyProvider dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }


    /**
     * Reads efAutoComplete without a null check, so it must run after the view binding has filled
     * that field.
     */
    public void updateUI() {
        // set View ID
        efAutoComplete.setId(userTag.getViewId());

        // init auto complete, if user tag has suggestions or dependencies
        if (userTag.hasSuggestions() || userTag.hasDependencies()) {
            efAutoComplete.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Entries are recomputed on every focus gain, so a change to the dependency's
                    // text shows up the next time this field is focused.
                    if (hasFocus) {
                        Context context = efAutoComplete.getContext();
                        String[] entries = null;

                        // A tag with dependencies never falls back to its static suggestion array,
                        // even when hasSuggestions is also true.
                        if (userTag.hasDependencies()) {
                            // The provider takes priority over the dependency view model; with
                            // neither set, entries stays null and becomes the empty array below.
                            if (dependencyProvider != null) {
                                entries = userTag.getSuggestionsResIdForDependency(dependencyProvider.getText(), efAutoComplete.getResources());
                            }
                            else if (dependency != null){
                                entries = userTag.getSuggestionsResIdForDependency(dependency.getTagText(), efAutoComplete.getResources());
                            }
                        }
                        else if (userTag.hasSuggestions())
                            entries = context.getResources().getStringArray(userTag.getSuggestionsResId());

                        if (entries == null)
                            entries = ENTRIES_EMPTY;

                        ArrayAdapter<String> adapter = new ArrayAdapter<>(context,
                                android.R.layout.simple_dropdown_item_1line, entries);
                        efAutoComplete.setAdapter(adapter);
                        // The dropdown is opened only when the view is attached to a window and
                        // there is at least one entry to show.
                        if (efAutoComplete.isAttachedToWindow() && entries.length > 0)
                            efAutoComplete.showDropDown();
                    }
                }
            });
        }
    }

    public String getLabel(Context context){
        return context.getString(userTag.getLabelResId());
    }

    public Integer getNextFocusForward() {
        // Returns a boxed null for the last field, which is the same case in which isLast is true.
        return nextUserTag != null? nextUserTag.getViewId() : null;
    }

    public boolean isLast(){
        return nextUserTag == null;
    }
}
