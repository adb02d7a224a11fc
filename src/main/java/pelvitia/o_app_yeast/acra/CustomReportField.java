package pelvitia.o_app_yeast.acra;

/**
 * Custom fields used with ACRA for the user's email, his comment, an optional screenshot and the app logs.
 *
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class CustomReportField {
    // Keys read from ACRA CUSTOM_DATA by CrashSender; each value equals its name.
    public static final String USER_EMAIL = "USER_EMAIL";
    public static final String APP_LOGS = "APP_LOGS";
    public static final String USER_COMMENT_UI = "USER_COMMENT_UI";
    public static final String USER_SCREENSHOT = "USER_SCREENSHOT";
}
