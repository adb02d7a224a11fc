package pelvitia.o_app_yeast;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric runner that leaves OpenCV's native-backed classes to the system class loader, so that
 * their native library is bound once for every sandbox (the JVM ties a native library to one loader).
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        InstrumentationConfiguration.Builder builder =
                new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                        .doNotAcquirePackage("org.bytedeco.")
                        .doNotAcquireClass("org.opencv.core.Mat");
        for (String pkg : new String[] {"core", "imgproc", "imgcodecs", "features2d", "calib3d", "utils"}) {
            builder.doNotAcquirePackage("org.opencv." + pkg + ".");
        }
        return builder.build();
    }
}
