/*
 * Lists the analysis methods with their numeric server codes, which Gson maps through the quoted
 * numbers and which toString returns. The static predicates sort methods into viability,
 * concentration-only, brett and manual groups. Each predicate compares against a fixed set of
 * constants, so a null method makes every one of them false.
 */
package pelvitia.o_app_yeast.network.models.handler;

import com.google.gson.annotations.SerializedName;

public enum ComputeMethod
{
    @SerializedName("0") NULL(0),
    @SerializedName("1") YEAST_CONC_VIAB(1),
    @SerializedName("2") YEAST_CONC(2),
    @SerializedName("3") YEAST_CONC_BRETT(3),
    @SerializedName("30") YEAST_2_CONC_VIAB(30),
    @SerializedName("31") YEAST_2_CONC(31),
    @SerializedName("32") YEAST_2_CONC_BRETT(32),
    @SerializedName("4") YEAST_MANUAL_CNT(4),
    @SerializedName("5") R_AND_D(5),
    @SerializedName("10") BLOOD(10),
    @SerializedName("20") COW(20),
    @SerializedName("40") WINE_CONC_VIAB(40),
    @SerializedName("41") WINE_CONC(41),
    @SerializedName("42") WINE_CONC_BRETT(42),
    @SerializedName("43") WINE_MANUAL_CNT(43);

        private final int value;

         @Override
    public String toString() {
        return String.valueOf(value);
    }

    ComputeMethod(int i) {
        this.value = i;
    }

    public static boolean isConcOnly(ComputeMethod method) {
        // WINE_CONC counts as concentration-only but WINE_CONC_BRETT does not, and isBrett below
        // leaves it out as well.
        return method == YEAST_CONC || method == YEAST_2_CONC || method == YEAST_2_CONC_BRETT ||
                method == YEAST_CONC_BRETT || method == WINE_CONC;
    }

    public static boolean isViab(ComputeMethod method) {
        return method == YEAST_CONC_VIAB || method == YEAST_2_CONC_VIAB || method == WINE_CONC_VIAB;
    }

    public static boolean isManual(ComputeMethod method) {
        // Only the yeast manual method matches; WINE_MANUAL_CNT is not treated as manual.
        return method == YEAST_MANUAL_CNT;
    }

    public static boolean isBrett(ComputeMethod method) {
        return method == YEAST_2_CONC_BRETT ||
                method == YEAST_CONC_BRETT;
    }

    public static boolean isViabOrManual(ComputeMethod method) {
        return isViab(method) || isManual(method);
    }

    public static boolean isBrettOrManual(ComputeMethod method) {
        return isBrett(method) || isManual(method);
    }

    /**
     * Returns true if the method is brett only, manual only or concentration only
     * @param method calculation method
     * @return true for BRETT/MANUAL/CONC
     */
    public static boolean isBrettOrManualOrOnlyConc(ComputeMethod method) {
        // YEAST_CONC_BRETT and YEAST_2_CONC_BRETT match both the brett check and the
        // concentration-only check.
        return isBrett(method) || isManual(method) || isConcOnly(method);
    }
}
