package pelvitia.o_app_yeast;

import android.app.Application;

import pelvitia.o_app_yeast.acra.CrashSenderFactory;
import pelvitia.o_app_yeast.network.slack.ClientApi;
import pelvitia.o_app_yeast.utils.dev.DevUtils;

import org.acra.ACRA;
import org.acra.ReportField;
import org.acra.config.ConfigurationBuilder;

/**
 * Sets up what every entry point needs before any activity, service or receiver runs: the dev
 * settings, crash reporting to Slack and the Slack clients.
 */
public class YeastApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        DevUtils.init(this);

        // Collects only the fields CrashSender reads; the user's email, comment, screenshot and
        // logs travel in CUSTOM_DATA.
        ConfigurationBuilder builder = new ConfigurationBuilder(this)
                .setReportSenderFactoryClasses(CrashSenderFactory.class)
                .setCustomReportContent(ReportField.REPORT_ID, ReportField.ANDROID_VERSION,
                        ReportField.APP_VERSION_CODE, ReportField.APP_VERSION_NAME, ReportField.BRAND,
                        ReportField.PHONE_MODEL, ReportField.STACK_TRACE, ReportField.USER_COMMENT,
                        ReportField.USER_EMAIL, ReportField.CUSTOM_DATA);
        ACRA.init(this, builder);

        ClientApi.initialize();
    }
}
