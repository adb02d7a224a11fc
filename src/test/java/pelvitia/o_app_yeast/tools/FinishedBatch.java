package pelvitia.o_app_yeast.tools;

import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import pelvitia.o_app_yeast.AppHarness;

/**
 * A finished single measurement made on the backend stand-in through its HTTP API (batch, one task with the test
 * micrograph analysed by the stand-in, upload complete), so that the app's start-up sync brings it into the DB.
 */
final class FinishedBatch {
    static final String EMAIL = "brewer@example.com", PASSWORD = "hops", NAME = "Lager 7";

    final String id;
    private final AppHarness.OtherDevice device;

    FinishedBatch(AppHarness harness) throws Exception {
        harness.server.addUser(EMAIL, PASSWORD);
        device = new AppHarness.OtherDevice(harness, EMAIL, PASSWORD);
        id = device.handler("POST", "batches", new FormBody.Builder().add("method", "1").add("name", NAME)
                .add("desc", "first wort").add("method_attributes", "{\"stain\":1}").build()).getAsJsonObject().get("id").getAsString();
        byte[] image = Files.readAllBytes(new File("src/test/resources/micrograph.png").toPath());
        device.handler("PUT", "batches/" + id + "/tasks", new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("image", "image.jpg", RequestBody.create(image, MediaType.get("image/jpeg"))).build());
        device.handler("PUT", "batches/" + id, new FormBody.Builder().add("state", "1").add("dilution_sample", "0.5")
                .add("dilution_sample_1", "1").add("dilution_sample_2", "1").add("dilution_stain", "1")
                .add("dilution_stain_1", "1").add("dilution_stain_2", "0").add("image_volume", "0.000002604").build());
    }

    /** The batch as the backend stand-in holds it now. */
    JsonObject batch() {
        try {
            return device.handler("GET", "batches/" + id, null).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
