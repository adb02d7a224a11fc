package pelvitia.o_app_yeast;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Interceptor;
import org.robolectric.internal.bytecode.MethodRef;
import org.robolectric.internal.bytecode.MethodSignature;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.util.Function;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Robolectric runner that leaves OpenCV's native-backed classes to the system class loader, so that
 * their native library is bound once for every sandbox (the JVM ties a native library to one loader).
 */
public class AppTestRunner extends RobolectricTestRunner {

    /** One backend port for the JVM (AppHarness binds it): the app reads backend.url in static fields and on start. */
    static final int BACKEND_PORT = freePort();

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    private static int freePort() {
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            return s.getLocalPort();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Sets backend.url before the Application starts, as YeastApplication points its clients there. Retrofit picks its
     * platform once, from java.vm.name: as on a device ("Dalvik"), enqueue callbacks then run on the main looper rather
     * than on OkHttp's threads; the name is set only while the application starts and Retrofit loads.
     */
    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        System.setProperty("backend.port", String.valueOf(BACKEND_PORT));
        System.setProperty("backend.url", "http://127.0.0.1:" + BACKEND_PORT);
        // ACRA starts once a process (its static mApplication): each test's Application starts it anew.
        Field acraApp = sandbox.getRobolectricClassLoader().loadClass("org.acra.ACRA").getDeclaredField("mApplication");
        acraApp.setAccessible(true);
        acraApp.set(null, null);
        // The USB camera helper is a process singleton: each test's app gets its own, so that an earlier test's camera
        // screen, whose settings thread wakes 2.5 s after connecting, finds its own released camera and not this one.
        Field camera = sandbox.getRobolectricClassLoader().loadClass("com.jiangdg.usbcamera.UVCCameraHelper")
                .getDeclaredField("sInstance");
        camera.setAccessible(true);
        camera.set(null, null);
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            super.beforeTest(sandbox, method, bootstrappedMethod);
            Class.forName("retrofit2.Platform", true, sandbox.getRobolectricClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        InstrumentationConfiguration.Builder builder =
                new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                        .doNotAcquirePackage("org.bytedeco.")
                        .doNotAcquireClass("org.opencv.core.Mat")
                        .addInstrumentedClass("pelvitia.o_app_yeast.activities.BaseActivity") // for its Runtime.exit call
                        .addInstrumentedClass("org.acra.util.ProcessFinisher"); // for its System.exit call
        for (String pkg : new String[] {"core", "imgproc", "imgcodecs", "features2d", "calib3d", "utils"}) {
            builder.doNotAcquirePackage("org.opencv." + pkg + ".");
        }
        return builder.build();
    }

    /**
     * Runtime.exit (logout ends the process) and System.exit (ACRA after a crash) only record their status in the
     * property "app.exit", so the JVM lives on and a requested service still runs.
     */
    @Override
    protected Collection<Interceptor> findInterceptors() {
        Collection<Interceptor> all = new ArrayList<>(super.findInterceptors());
        all.add(new ExitInterceptor());
        return all;
    }

    /** Public with a no-argument constructor: the sandbox builds its own instance. */
    public static class ExitInterceptor extends Interceptor {
        public ExitInterceptor() {
            super(new MethodRef(Runtime.class, "exit"), new MethodRef(System.class, "exit"));
        }

        @Override
        public Function<Object, Object> handle(MethodSignature signature) {
            return (cls, self, args) -> exit((Integer) args[0]);
        }

        @Override
        public MethodHandle getMethodHandle(String name, MethodType type) throws NoSuchMethodException, IllegalAccessException {
            MethodHandle exit = MethodHandles.lookup().findStatic(ExitInterceptor.class, "exit",
                    MethodType.methodType(Object.class, int.class));
            // Runtime.exit's call site passes the Runtime first; System.exit's passes the status only.
            return (type.parameterCount() == 2 ? MethodHandles.dropArguments(exit, 0, Runtime.class) : exit).asType(type);
        }

        static Object exit(int status) {
            System.setProperty("app.exit", String.valueOf(status));
            return null;
        }
    }
}
