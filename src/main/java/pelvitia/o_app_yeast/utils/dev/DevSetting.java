package pelvitia.o_app_yeast.utils.dev;

/**
 * Developer settings read through DevUtils.provider(). The defaults are the release values:
 * switches off, strings empty. Boolean keys return a Boolean, string keys a String.
 */
public enum DevSetting {
    DISABLE_FCM(false),
    ENABLE_LOGIN_PREFILL(false),
    LOGIN_PREFILL_EMAIL(""),
    LOGIN_PREFILL_PASSWORD(""),
    HTTP_HANDLER_LOGGING(false),
    HTTP_ADM_LOGGING(false),
    HTTP_LICENSE_LOGGING(false),
    HTTP_AUTH_LOGGING(false),
    FAKE_CAMERA_PHOTO(false);

    private final Object defaultValue;

    DevSetting(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }
}
