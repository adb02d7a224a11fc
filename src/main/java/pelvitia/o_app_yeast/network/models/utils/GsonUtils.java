package pelvitia.o_app_yeast.network.models.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Gson setup for the handler service models.
 */
public final class GsonUtils {

    private GsonUtils() {
    }

    /**
     * Only @Expose fields are read and written, so the ORM fields of the models stay out. Dates use
     * the backend pattern, e.g. "Mon, 05 Feb 2024 10:00:00 GMT".
     */
    public static Gson buildHandlerServiceGson() {
        return new GsonBuilder()
                .setDateFormat("EEE, dd MMM yyyy HH:mm:ss z")
                .excludeFieldsWithoutExposeAnnotation()
                .serializeSpecialFloatingPointValues()
                .setLenient()
                .create();
    }
}
