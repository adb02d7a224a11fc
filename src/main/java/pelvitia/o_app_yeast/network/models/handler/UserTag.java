/*
 * Defines the tags a user can attach, each tying a JSON key to a label string and a view id, with
 * optional suggestion lists and an optional dependency on another tag whose selected value picks
 * those suggestions. The longest constructor is the base the shorter ones chain into, filling in
 * free editing, no suggestions (0) and no dependency (null, 0, 0) as defaults. All four constants
 * use the four-argument form, so each is free-editable with no suggestions or dependencies. The
 * JSON key doubles as the string form, which UserTagsContainer uses as its map key.
 */
package pelvitia.o_app_yeast.network.models.handler;

import android.content.res.Resources;
import android.content.res.TypedArray;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import pelvitia.o_app_yeast.R;

public enum UserTag {
    @SerializedName("tank")
    TANK(0, "tank", R.string.userTagTank, R.id.userTagTank),
    @SerializedName("yeast_strain")
    YEAST_STRAIN(2, "yeast_strain", R.string.userTagYeastStrain, R.id.userTagYeastStrain),

    @SerializedName("yeast_generation")
    YEAST_Generation(3, "yeast_generation", R.string.userTagYeastGeneration, R.id.userTagYeastGeneration),

    @SerializedName("yeast_brand")
    YEAST_BRAND(4, "yeast_brand", R.string.userTagYeastBrand, R.id.userTagYeastBrand);

    /**
     * Zero marks an absent resource id, which hasSuggestions and hasDependencies test against.
     */
    private static final int NO_SUGGESTIONS = 0;
    private static final int NO_DEPENDENCIES = 0;

    private final int value;
    private final String jsonKey;
    private final boolean isFreeEditable;
    private final int labelResId;
    private final int viewId;
    private final int suggestionsResId;
    private final UserTag dependency;
    private final int dependenciesKeysResId;
    private final int dependenciesValuesResId;

    UserTag(int value, String jsonKey, boolean isFreeEditable, int labelResId, int viewId, int suggestionsResId, UserTag otherPicker, int otherKeysResId, int otherValuesResId) {
        this.value = value;
        this.jsonKey = jsonKey;
        this.isFreeEditable = isFreeEditable;
        this.labelResId = labelResId;
        this.viewId = viewId;
        this.suggestionsResId = suggestionsResId;
        this.dependency = otherPicker;
        this.dependenciesKeysResId = otherKeysResId;
        this.dependenciesValuesResId = otherValuesResId;
    }

    UserTag(int value, String jsonKey, int labelResId, int viewId, UserTag otherPicker, int otherKeysResId, int otherValuesResId) {
        this(value, jsonKey, true, labelResId, viewId, NO_SUGGESTIONS, otherPicker, otherKeysResId, otherValuesResId);
    }

    UserTag(int value, String jsonKey, boolean isFreeEditable, int labelResId, int viewId, int suggestionsResId) {
        this(value, jsonKey, isFreeEditable, labelResId, viewId, suggestionsResId, null, NO_DEPENDENCIES, NO_DEPENDENCIES);
    }

    UserTag(int value, String jsonKey, int labelResId, int viewId, int suggestionsResId) {
        this(value, jsonKey, true, labelResId, viewId, suggestionsResId);
    }

    /**
     * Every constant is built here: suggestions become none, and further down the chain free
     * editing becomes true and the dependency none.
     */
    UserTag(int value, String jsonKey, int labelResId, int viewId) {
        this(value, jsonKey, labelResId, viewId, NO_SUGGESTIONS);
    }

    public int getLabelResId() {
        return labelResId;
    }

    public int getViewId() {
        return viewId;
    }

    public boolean hasSuggestions() {
        return suggestionsResId != NO_SUGGESTIONS;
    }

    public int getSuggestionsResId() {
        return suggestionsResId;
    }

    /**
     * Returns the JSON key, the same text as each constant's SerializedName, so the result can be
     * fed back to fromJsonKey.
     */
    @Override
    public String toString() {
        return jsonKey;
    }

    public boolean isFreeEditable() {
        return isFreeEditable;
    }

    /**
     * False for every current constant, since none passes a dependency tag or dependency resource
     * ids.
     */
    public boolean hasDependencies() {
        return dependency != null && dependenciesKeysResId != 0 && dependenciesValuesResId != 0;
    }

    public UserTag getDependency() {
        return dependency;
    }

    /**
     * Looks up the dependency's selected value in the keys array, ignoring case; at the matching
     * index the values typed array gives the id of a string array holding the suggestions. Returns
     * null when no key matches, and if several keys match the last one wins. The selected value
     * must not be null.
     */
    public String[] getSuggestionsResIdForDependency(String selectedDependencyValue, Resources resources) {
        String[] otherKeys = resources.getStringArray(dependenciesKeysResId);
        String[] otherValues = null;
        for (int i = 0; i < otherKeys.length; i++) {
            if (selectedDependencyValue.equalsIgnoreCase(otherKeys[i])) {
                TypedArray typedArrayResources = resources.obtainTypedArray(dependenciesValuesResId);
                int resourceId = typedArrayResources.getResourceId(i, NO_SUGGESTIONS);
                otherValues = resources.getStringArray(resourceId);
                typedArrayResources.recycle();
            }
        }
        return otherValues;
    }

    public static UserTag[] valuesFreeEditable() {
        final List<UserTag> freeEditableValues = new ArrayList<>();
        for (UserTag value : values()) {
            if (value.isFreeEditable) {
                freeEditableValues.add(value);
            }
        }

        return freeEditableValues.toArray(new UserTag[0]);
    }

    /**
     * An unknown or null key returns null instead of throwing.
     */
    public static UserTag fromJsonKey(String jsonKey) {
        for (UserTag value : values()) {
            if (value.jsonKey.equals(jsonKey)) {
                return value;
            }
        }

        return null;
    }
}
