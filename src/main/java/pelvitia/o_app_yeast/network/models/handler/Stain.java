/*
 * The stain used on a sample, mapped to numeric codes 0 to 2: in JSON through the annotations, and
 * in code through getValue and fromInteger.
 */
package pelvitia.o_app_yeast.network.models.handler;

import com.google.gson.annotations.SerializedName;

public enum Stain {
    @SerializedName("0")
    NULL(0),

    @SerializedName("1")
    METHYLENE_BLUE(1),

    @SerializedName("2")
    METHYLENE_VIOLET(2);

    private final int value;

    @Override
    public String toString() {
        return "" + this.value;
    }

    // Map to value of api indices
    Stain(final int newValue) {
        value = newValue;
    }

    public int getValue() { return value; }

    /**
     * Any number outside 0 to 2 returns null rather than NULL, so callers must handle both.
     */
    public static Stain fromInteger(int intValue) {
        switch (intValue) {
            case 0:
                return Stain.NULL;
            case 1:
                return Stain.METHYLENE_BLUE;
            case 2:
                return Stain.METHYLENE_VIOLET;
        }
        return null;
    }
}
