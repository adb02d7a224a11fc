package pelvitia.o_app_yeast.acra;

import android.content.Context;

import org.acra.config.ACRAConfiguration;
import org.acra.sender.ReportSender;
import org.acra.sender.ReportSenderFactory;

/**
 * Factory class to create the {@link CrashSender}.
 *
 */
public class CrashSenderFactory implements ReportSenderFactory {
    /**
     * {@inheritDoc}
     *
     * @param context The {@link Context} where the ACRA is included.
     * @param config  The {@link ACRAConfiguration} giving your setup.
     * @return A new {@link CrashSender}.
     */
    @Override
    public ReportSender create(Context context, ACRAConfiguration config) {
        // A new sender on each call, so nothing is kept between reports.
        return new CrashSender();
    }
}
