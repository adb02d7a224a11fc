package pelvitia.o_app_yeast.network.models.utils;

import java.util.Date;

/**
 * A backend id: 24 hex digits whose first 8 hold the creation time in seconds since the epoch.
 */
public final class ObjectId {

    private final long seconds;

    /**
     * Throws NumberFormatException when the text does not start with 8 hex digits.
     */
    public ObjectId(String hexString) {
        this.seconds = Long.parseLong(hexString.substring(0, 8), 16);
    }

    /**
     * Creation time with second precision, e.g. "65c0b1a0..." gives Mon, 05 Feb 2024 10:00:00 GMT.
     */
    public Date getDate() {
        return new Date(seconds * 1000L);
    }
}
