/*
 * The server-side processing state of a batch, with JSON codes set by the annotations. toString
 * gives the code, for example 10 for RESULT_READY_DISABLED.
 */
package pelvitia.o_app_yeast.network.models.handler;

import com.google.gson.annotations.SerializedName;

public enum State {

    /**
     * The codes are not contiguous: 3 and 7 to 9 have no constant, and ERROR is -1. The batch
     * queries compare by constant name, so renaming a constant stops them from matching.
     */
    @SerializedName("0")
    IN_PROGRESS(0),

    @SerializedName("1")
    UPLOAD_COMPLETE(1),

    @SerializedName("2")
    RESULT_READY(2),

    @SerializedName("4")
    FERMENTATION_ONGOING(4),

    @SerializedName("5")
    USER_FERMENTATION_COMPLETED(5),

    @SerializedName("6")
    FERMENTATION_COMPLETE(6),

    @SerializedName("10")
    RESULT_READY_DISABLED(10),

    @SerializedName("254")
    ABORTED_BY_USER(254),

    @SerializedName("255")
    ABORTED_BY_SYSTEM(255),

    @SerializedName("-1")
    ERROR(-1);

    private final int value;

    @Override
    public String toString() {
        return "" + this.value;
    }

    // Map to value of api indices
    State(final int newValue) {
        value = newValue;
    }

}
