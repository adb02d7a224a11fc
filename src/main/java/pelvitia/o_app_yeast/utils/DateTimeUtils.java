/*
 * Parses and formats dates with fixed patterns for the backend, the local UI and logs, all in the
 * US locale. Each pattern has its own ThreadLocal SimpleDateFormat, so each thread lazily builds
 * and reuses a private formatter instead of sharing one. Public methods pick a formatter and
 * delegate to the private parse, print and printOrNull helpers. Most print methods have one
 * overload taking a Date and another taking epoch milliseconds.
 */
package pelvitia.o_app_yeast.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateTimeUtils {
    private static final String TAG = "DateTimeUtils";

    /**
     * The pattern gives an abbreviated day name, a two-digit day, an abbreviated month, a
     * four-digit year, 24-hour time with seconds, and a zone name.
     */
    private static final String BACKEND_DATETIME_PATTERN = "EEE, dd MMM yyyy HH:mm:ss z";
    private static final String LOCAL_DATE_PATTERN = "dd.MM.yyyy";
    private static final String LOCAL_TIME_PATTERN = "HH:mm";
    /**
     * The combined pattern is the date, then a comma and a space, then the 24-hour time.
     */
    private static final String LOCAL_DATE_TIME_PATTERN = LOCAL_DATE_PATTERN + ", " + LOCAL_TIME_PATTERN;
    private static final String LOGS_DATETIME_PATTERN = "yyyy-MM-dd HH:mm:ss.SSS";

    private DateTimeUtils() {
    }

    /**
     * A ParseException is thrown when the text does not fit the backend pattern. The zone name in
     * the text decides which instant the result represents.
     */
    public static Date parseBackendDateTime(String str) throws ParseException {
        return parse(BACKEND_DATETIME_FORMAT, str);
    }

    /**
     * A null date gives null here, unlike printBackendDateTime, which passes the null on to the
     * formatter.
     */
    public static String printBackendDateTimeOrNull(Date dateTime) {
        return printOrNull(BACKEND_DATETIME_FORMAT, dateTime);
    }

    public static String printBackendDateTime(Date dateTime) {
        return print(BACKEND_DATETIME_FORMAT, dateTime);
    }

    public static String printBackendDateTime(long dateTime) {
        return print(BACKEND_DATETIME_FORMAT, dateTime);
    }

    public static String printLocalDate(Date date) {
        return print(LOCAL_DATE_FORMAT, date);
    }

    public static String printLocalDate(long date) {
        return print(LOCAL_DATE_FORMAT, date);
    }

    public static String printLocalTime(Date time) {
        return print(LOCAL_TIME_FORMAT, time);
    }

    public static String printLocalTime(long time) {
        return print(LOCAL_TIME_FORMAT, time);
    }

    public static String printLocalDateTime(Date dateTime) {
        return print(LOCAL_DATE_TIME_FORMAT, dateTime);
    }

    public static String printLocalDateTime(long dateTime) {
        return print(LOCAL_DATE_TIME_FORMAT, dateTime);
    }

    public static String printLogsDateTime(Date dateTime) {
        return print(LOGS_DATETIME_FORMAT, dateTime);
    }

    public static String printLogsDateTime(long dateTime) {
        return print(LOGS_DATETIME_FORMAT, dateTime);
    }

    private static Date parse(ThreadLocal<DateFormat> dateFormat, String str) throws ParseException {
        return dateFormat.get().parse(str);
    }

    private static String printOrNull(ThreadLocal<DateFormat> dateFormat, Date dateTime) {
        return dateTime != null ? dateFormat.get().format(dateTime) : null;
    }

    private static String print(ThreadLocal<DateFormat> dateFormat, Date dateTime) {
        return dateFormat.get().format(dateTime);
    }

    /**
     * DateFormat.format(Object) accepts a Number and treats it as milliseconds since the epoch, so
     * these long overloads format the same instant a Date would.
     */
    private static String print(ThreadLocal<DateFormat> dateFormat, long dateTime) {
        return dateFormat.get().format(dateTime);
    }

    /**
     * Only the backend formatter is pinned to GMT. The local and log formatters use the device's
     * default zone, which SimpleDateFormat takes when no zone is set.
     */
    private static final ThreadLocal<DateFormat> BACKEND_DATETIME_FORMAT = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            // With Locale.US, day and month names are printed and parsed in English whatever the
            // device language is.
            SimpleDateFormat format = new SimpleDateFormat(BACKEND_DATETIME_PATTERN, Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            return format;
        }
    };

    private static final ThreadLocal<DateFormat> LOCAL_DATE_FORMAT = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            return new SimpleDateFormat(LOCAL_DATE_PATTERN, Locale.US);
        }
    };

    private static final ThreadLocal<DateFormat> LOCAL_TIME_FORMAT = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            return new SimpleDateFormat(LOCAL_TIME_PATTERN, Locale.US);
        }
    };

    private static final ThreadLocal<DateFormat> LOCAL_DATE_TIME_FORMAT = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            return new SimpleDateFormat(LOCAL_DATE_TIME_PATTERN, Locale.US);
        }
    };

    /**
     * SSS adds milliseconds to the log timestamp, so events within the same second still sort in
     * order.
     */
    private static final ThreadLocal<DateFormat> LOGS_DATETIME_FORMAT = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            return new SimpleDateFormat(LOGS_DATETIME_PATTERN, Locale.US);
        }
    };
}
