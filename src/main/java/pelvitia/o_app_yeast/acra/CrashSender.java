/*
 * Acts as an ACRA report sender that copies a few device, version and stack-trace fields from a
 * crash report into a smaller report, adds the user's email and comment, and posts it to Slack
 * through ClientApi. The email comes from CUSTOM_DATA when present; otherwise it comes from
 * UserHelper. A comment typed into ACRA's own field takes precedence over the custom UI comment.
 * Only the custom UI path can attach a screenshot file. After the message, the screenshot and a
 * zipped copy of the app logs are each uploaded under the same report id.
 */
package pelvitia.o_app_yeast.acra;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.network.slack.ClientApi;
import pelvitia.o_app_yeast.utils.UserHelper;
import pelvitia.o_app_yeast.utils.ZipInMemory;

import org.acra.ReportField;
import org.acra.collector.CrashReportData;
import org.acra.model.ComplexElement;
import org.acra.model.Element;
import org.acra.sender.ReportSender;
import org.acra.sender.ReportSenderException;

/**
 * Class to send the crash reports to Slack.
 *
 */
public class CrashSender implements ReportSender {

    private static final String TAG = "CrashSender";
    private static final boolean LOG = false;

    /**
     * {@inheritDoc}
     *
     * @param context The {@link Context} where the ACRA is included.
     * @param data    {@link CrashReportData} collection of crash report data.
     * @throws ReportSenderException if the sender fails
     */
    @Override
    public void send(Context context, CrashReportData data) throws ReportSenderException {

        // Only the fields copied here reach Slack; every other field in the incoming report is
        // dropped.
        final CrashReportData cleanedData = new CrashReportData();
        cleanedData.put(ReportField.ANDROID_VERSION, data.get(ReportField.ANDROID_VERSION));
        cleanedData.put(ReportField.APP_VERSION_CODE, data.get(ReportField.APP_VERSION_CODE));
        cleanedData.put(ReportField.APP_VERSION_NAME, data.get(ReportField.APP_VERSION_NAME));
        cleanedData.put(ReportField.BRAND, data.get(ReportField.BRAND));
        cleanedData.put(ReportField.PHONE_MODEL, data.get(ReportField.PHONE_MODEL));
        cleanedData.put(ReportField.STACK_TRACE, data.get(ReportField.STACK_TRACE));

        final Element userCommentElement = data.get(ReportField.USER_COMMENT);
        final Element customDataElement = data.get(ReportField.CUSTOM_DATA);

        File screenshotFile = null;

        String userEmail = null;
        // The type check runs before any later use of customDataElement, so the casts further down
        // cannot fail. A non-complex CUSTOM_DATA aborts the whole send instead.
        if (customDataElement != null) {
            if (customDataElement instanceof ComplexElement) {
                // Passing null as the default lets a missing key fall through to the UserHelper
                // lookup below.
                userEmail = ((ComplexElement) customDataElement).optString(CustomReportField.USER_EMAIL, null);
            } else {
                throw new RuntimeException("CUSTOM_DATA in unknown format");
            }
        }
        if (userEmail == null) {
            // if we failed to get it from CUSTOM_DATA we just reload it
            UserHelper.manager().init(context);
            userEmail = UserHelper.manager().getEmail();
        }
        cleanedData.putString(ReportField.USER_EMAIL, userEmail);

        // The custom UI comment and screenshot are read only when ACRA's own comment is absent, so
        // a report never carries both.
        if (userCommentElement != null) {
            // well we support text comments without image comment at the moment.
            cleanedData.put(ReportField.USER_COMMENT, userCommentElement);

        } else if (customDataElement != null) {
            final ComplexElement definitiveCustomdataElement = (ComplexElement) customDataElement;

            String screenshotFileName = null;

            // This lookup has no default, so an absent key may come back empty; the empty check
            // below replaces that with a fixed text.
            String userComment = definitiveCustomdataElement.optString(CustomReportField.USER_COMMENT_UI);
            screenshotFileName = definitiveCustomdataElement.optString(CustomReportField.USER_SCREENSHOT);

            if (TextUtils.isEmpty(userComment)) {
                userComment = "No comment given.";
            }
            if (!TextUtils.isEmpty(screenshotFileName)) {
                screenshotFile = new File(screenshotFileName);
            } else {
                screenshotFile = null;
            }

            cleanedData.putString(ReportField.USER_COMMENT, userComment);
        }

        // The report id ties the Slack message, the screenshot and the log archive together.
        final String reportId = data.getProperty(ReportField.REPORT_ID);
        ClientApi.sendSlackMessage(reportId, cleanedData, context.getString(R.string.app_name));
        if (screenshotFile != null) {
            ClientApi.sendSlackFile(screenshotFile, reportId, null);
        }

        String appLogString = null;
        if (customDataElement != null) {
            appLogString = ((ComplexElement) customDataElement).optString(CustomReportField.APP_LOGS, null);
        }
        if (appLogString != null) {
            try {
                // For report id "r1", the log text is stored as entry "logs_r1.txt" inside
                // "logs_r1.zip", titled "App Logs r1".
                ClientApi.sendSlackFile(new ZipInMemory().setLevel(9).addFile("logs_" + reportId + ".txt", appLogString).closeAndGetData(),
                        "logs_" + reportId + ".zip", "App Logs " + reportId);
            } catch (IOException e) {
                // A zipping failure is only printed, so send still returns normally after the
                // message and screenshot have gone out.
                e.printStackTrace();
            }
        }
    }

}
