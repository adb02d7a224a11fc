/*
 * Null-tolerant string helpers for logging and parsing: enum formatting, number parsing with
 * fallbacks, and formatting of decimals. Each parser and formatter logs its input and its result.
 */
package pelvitia.o_app_yeast.utils;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import pelvitia.o_app_yeast.utils.log.Log;

public final class TextUtils {

    private static final String TAG = "TextUtils";


    public static <E extends Enum<E>> String toStringWithName(final E value) {
        return toStringWithName(value, null);
    }

    public static <E extends Enum<E>> String toStringWithName(final E value, final String defaultString) {
        // Example: for an enum constant READY with the default toString and a null default string
        // the result is "READY (READY)"; with default string "*" it is "*READY* (READY)"; a null
        // value with a null default gives "null".
        return toStringOrEmptyIfNull(defaultString) + value + toStringOrEmptyIfNull(defaultString) + ((value != null) ? String.format(" (%s)", value.name()) : "");
    }

    public static int parseInt(final String string, final int defaultValue) {
        int result;
        try {
            // A null string and a non-numeric string both end in NumberFormatException and yield
            // defaultValue.
            result = Integer.parseInt(string);
        } catch (NumberFormatException ex) {
            result = defaultValue;
            Log.w(TAG, "parseInt(), " + ex.getMessage());
        }
        Log.v(TAG, "parseInt(), \"" + string + "\" -> " + result);
        return result;
    }

    public static double parseDouble(final String string, final double defaultValue) {
        double result;
        try {
            result = Double.parseDouble(string);
        } catch (NumberFormatException ex) {
            result = defaultValue;
            Log.w(TAG, "parseDouble(), " + ex.getMessage());
        }
        Log.v(TAG, "parseDouble(), \"" + string + "\" -> " + result);
        return result;
    }

    /**
     * DecimalFormat is not thread-safe, so each thread gets its own. The pattern keeps at least
     * one and at most six decimals, with no grouping: 3 becomes "3.0" and 1.23456789 becomes
     * "1.234568"; the decimal separator follows the default locale.
     */
    private static final ThreadLocal<NumberFormat> NUMBER_FORMATTER = new ThreadLocal<NumberFormat>() {
        @Override
        protected NumberFormat initialValue() {
            return new DecimalFormat("#####0.0#####");
        }
    };

    public static String fromDouble(final double number) {
        final String result = NUMBER_FORMATTER.get().format(number);
        Log.v(TAG, "fromDouble(), " + number + " -> \"" + result + "\"");
        return result;
    }

    public static String toStringOrEmptyIfNull(final String string) {
        return (string != null) ? string : "";
    }
}
