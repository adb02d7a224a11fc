/*
 * Maps numeric warning codes to constants; Gson reads them from their string form, such as "2" for
 * MIGHT_GET_STUCK_SOON, and toString gives the same digits back.
 */
package pelvitia.o_app_yeast.network.models.handler;

import com.google.gson.annotations.SerializedName;

public enum Warning {
    @SerializedName("-1")
    NOT_SET(-1),
    @SerializedName("0")
    INSUFFICIENT_YEAST_GROWTH(0),
    @SerializedName("1")
    SLUGGISH_FERMENTATION(1),
    @SerializedName("2")
    MIGHT_GET_STUCK_SOON(2),
    @SerializedName("3")
    VIABILITY_CANT_BE_DETERMINED(3),
    @SerializedName("4")
    YEAST_DECLINING_TOO_QUICKLY(4);

    private final int value;

    Warning(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    /**
     * Any code without a constant, such as 7, yields NOT_SET rather than null.
     */
    public static Warning fromValue(int value) {
        for (Warning warning : values()) {
            if (warning.value == value) {
                return warning;
            }
        }

        return NOT_SET;
    }
}
