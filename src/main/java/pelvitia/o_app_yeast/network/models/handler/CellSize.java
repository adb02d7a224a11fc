/*
 * Enumerates cell-size choices, each with a numeric code that Gson reads and writes as the quoted
 * numbers "0" to "4" and that toString returns. Each constant also carries a string resource id
 * for its label. The UI selection list offers every size except NULL.
 */
package pelvitia.o_app_yeast.network.models.handler;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.ui.UiList;

public enum CellSize implements UiList<CellSize> {
    /**
     * NULL has label id 0 and is left out of UI_LIST.
     */
    @SerializedName("0") NULL(0, 0),
    @SerializedName("1") CELLS_SMALL(1, R.string.cells_small),
    @SerializedName("2") CELLS_MEDIUM(2, R.string.cells_medium),
    @SerializedName("3") CELLS_LARGE(3, R.string.cells_large),
    @SerializedName("4") CELLS_ALL(4, R.string.cells_all);

    private final int value;
    private final int labelResId;

    CellSize(int value, int stringId) {
        this.value = value;
        this.labelResId = stringId;
    }

    public int getValue() {
        return value;
    }

    public int getLabel() {
        return labelResId;
    }

    /**
     * Linear search by code; an unknown code returns null, not NULL.
     */
    public static CellSize fromInteger(int i) {
        for (CellSize s : CellSize.values()) {
            if (i == s.value) {
                return s;
            }
        }
        return null;
    }

    /**
     * These methods are overridden in order to generate string values of the enumeration. Otherwise enum names are used.
     *
     * @return Enumeration value
     */
    public String toString() {
        return String.valueOf(value);
    }

    private final static List<CellSize> UI_LIST = Collections.unmodifiableList(Arrays.asList(
            CELLS_SMALL,
            CELLS_MEDIUM,
            CELLS_LARGE,
            CELLS_ALL
    ));

    public List<CellSize> provideList() {
        return UI_LIST;
    }

    @Override
    public boolean equalsTo(CellSize other) {
        // Equality by numeric code only.
        return this.value == other.value;
    }
}
