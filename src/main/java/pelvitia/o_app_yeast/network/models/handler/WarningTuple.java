/*
 * Builds a category, severity and warning triple from either a JSONObject or a parsed map, reading
 * msg_type as the severity and msg_id as the warning. Both factories return null unless both codes
 * resolve to a constant other than NOT_SET.
 */
package pelvitia.o_app_yeast.network.models.handler;

import java.util.Map;

import org.json.JSONObject;

public class WarningTuple {

    public static final String JSON_KEY_MSG_ID = "msg_id";
    public static final String JSON_KEY_MSG_TYPE = "msg_type";
    public final WarningCategory category;
    public final WarningSeverity severity;
    public final Warning warning;

    private WarningTuple(WarningCategory category, WarningSeverity severity, Warning warning) {
        this.category = category;
        this.severity = severity;
        this.warning = warning;
    }

    public static WarningTuple fromJsonObject(WarningCategory category, JSONObject json) {
        // A missing key defaults to -1, which resolves to NOT_SET and makes the result null.
        int jsonSeverity = json.optInt(JSON_KEY_MSG_TYPE, WarningSeverity.NOT_SET.getValue());
        int jsonWarning = json.optInt(JSON_KEY_MSG_ID, Warning.NOT_SET.getValue());
        WarningSeverity severity = WarningSeverity.fromValue(jsonSeverity);
        Warning warning = Warning.fromValue(jsonWarning);

        return severity != WarningSeverity.NOT_SET && warning != Warning.NOT_SET ? new WarningTuple(category, severity, warning) : null;
    }

    public static WarningTuple fromMap(WarningCategory category, Map<String, Object> map) {
        Object mapSeverity = map.get(JSON_KEY_MSG_TYPE);
        Object mapWarning = map.get(JSON_KEY_MSG_ID);
        int integerOfSeverity = WarningSeverity.NOT_SET.getValue();
        int integerOfWarning = Warning.NOT_SET.getValue();
        // Accepts only whole numbers, since Gson maps hold numbers as Double: 1.0 becomes 1, while
        // 1.5 or a string keeps the default. So msg_type 1.0 with msg_id 3.0 gives WARNING with
        // VIABILITY_CANT_BE_DETERMINED.
        if (mapSeverity instanceof Number && ((Number) mapSeverity).intValue() == ((Number) mapSeverity).doubleValue()) {
            integerOfSeverity = ((Number) mapSeverity).intValue();
        }

        if (mapWarning instanceof Number && ((Number) mapWarning).intValue() == ((Number) mapWarning).doubleValue()) {
            integerOfWarning = ((Number) mapWarning).intValue();
        }

        WarningSeverity severity = WarningSeverity.fromValue(integerOfSeverity);
        Warning warning = Warning.fromValue(integerOfWarning);

        return severity != WarningSeverity.NOT_SET && warning != Warning.NOT_SET ? new WarningTuple(category, severity, warning) : null;
    }
}
