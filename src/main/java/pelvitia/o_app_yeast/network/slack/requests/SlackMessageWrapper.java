package pelvitia.o_app_yeast.network.slack.requests;

import java.util.Map;

import org.acra.ReportField;
import org.acra.collector.CrashReportData;
import org.acra.model.Element;

/**
 * Body of a Slack incoming-webhook message. Gson writes it as {"text": "..."}.
 */
public class SlackMessageWrapper {

    private final String text;

    /**
     * The heading line holds exceptionText and appVersion, then each report field with a value
     * follows on its own line, e.g. "*BRAND*: google".
     */
    public SlackMessageWrapper(String appVersion, CrashReportData crashReportData, String exceptionText) {
        StringBuilder sb = new StringBuilder();
        sb.append('*').append(exceptionText).append("* ").append(appVersion);
        if (crashReportData != null) {
            for (Map.Entry<ReportField, Element> entry : crashReportData.entrySet()) {
                if (entry.getValue() != null) {
                    sb.append("\n*").append(entry.getKey().name()).append("*: ").append(entry.getValue());
                }
            }
        }
        this.text = sb.toString();
    }
}
