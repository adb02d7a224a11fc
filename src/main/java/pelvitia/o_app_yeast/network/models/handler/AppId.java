/*
 * App ids sent to the server under pelvitia_app_id. Gson and toString both turn each constant into
 * its numeric string.
 */
package pelvitia.o_app_yeast.network.models.handler;

import com.google.gson.annotations.SerializedName;

public enum AppId {
    @SerializedName("1")
    BB1_0(1),
    @SerializedName("2")
    BB2_0(2),
    @SerializedName("3")
    COW(3),
    @SerializedName("4")
    WINE(4);

    public static final String NETWORK_KEY = "pelvitia_app_id";
    /**
     * Gives "2" because toString returns the number, not the constant name.
     */
    public static final String NETWORK_VALUE = BB2_0.toString();

    private final int value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    AppId(int value) {
        this.value = value;
    }
}
