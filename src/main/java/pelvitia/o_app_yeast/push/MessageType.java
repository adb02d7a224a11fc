package pelvitia.o_app_yeast.push;

/**
 * Push message types, mapped from the backend's integer "message_type".
 */
public enum MessageType {
    MEASUREMENT_COMPLETE;

    /**
     * 1 is MEASUREMENT_COMPLETE. Any other integer gives null, which PushMessageProcessor logs and
     * drops; a missing "message_type" reads as 0 and is dropped too.
     */
    public static MessageType fromInteger(int intValue) {
        switch (intValue) {
            case 1:
                return MessageType.MEASUREMENT_COMPLETE;
        }
        return null;
    }
}
