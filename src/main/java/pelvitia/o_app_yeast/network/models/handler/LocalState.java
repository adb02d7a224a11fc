/*
 * The device-side sync status of a record. Gson maps the numeric strings, but NETWORK_ERROR has no
 * annotation, so Gson uses its constant name. toString returns the number, not the name.
 */
package pelvitia.o_app_yeast.network.models.handler;

import com.google.gson.annotations.SerializedName;

public enum LocalState {
    @SerializedName("0")
    NULL(0),

    @SerializedName("1")
    UPLOADED(1),

    @SerializedName("2")
    UPDATED(2),

    @SerializedName("3")
    EDITED(3),

    @SerializedName("4")
    RE_ANALYZING(4),

    @SerializedName("5")
    CHANGING_REFERENCE(5),

    @SerializedName("6")
    SET_FAVOURITE(6),

    NETWORK_ERROR(255);

    private final int value;

    @Override
    public String toString() {
        return "" + this.value;
    }

    LocalState(final int newValue) {
        value = newValue;
    }
}
