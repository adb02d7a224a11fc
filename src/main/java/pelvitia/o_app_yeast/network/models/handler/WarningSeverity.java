/*
 * Maps the severity codes -1, 0 and 1 to constants, read by Gson from their string form and
 * printed back as the same digits.
 */
package pelvitia.o_app_yeast.network.models.handler;

import com.google.gson.annotations.SerializedName;

public enum WarningSeverity {
    @SerializedName("-1")
    NOT_SET(-1),
    @SerializedName("0")
    INFO(0),
    @SerializedName("1")
    WARNING(1);

    private final int value;

    WarningSeverity(int value) {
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
     * Codes outside -1 to 1 fall back to NOT_SET.
     */
    public static WarningSeverity fromValue(int value) {
        for (WarningSeverity severity : values()) {
            if (severity.value == value) {
                return severity;
            }
        }

        return NOT_SET;
    }
}
