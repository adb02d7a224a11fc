package pelvitia.o_app_yeast.tools;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import pelvitia.o_app_yeast.AppHarness;

/**
 * A finished single measurement made on the backend stand-in through its HTTP API (batch, one task with the test
 * micrograph analysed by the stand-in, upload complete), so that the app's start-up sync brings it into the DB.
 */
final class FinishedBatch {
    static final String EMAIL = "brewer@example.com", PASSWORD = "hops", NAME = "Lager 7";
    private static final OkHttpClient HTTP = new OkHttpClient();

    final String id;
    final String auth;
    final String base;

    FinishedBatch(AppHarness harness) throws Exception {
        harness.server.addUser(EMAIL, PASSWORD);
        base = "http://127.0.0.1:" + harness.server.port() + "/services/";
        JsonObject token = call(new Request.Builder().url(base + "auth/o_auth/v1/token")
                .header("Authorization", basic("app:secret"))
                .post(new FormBody.Builder().add("grant_type", "password").add("username", EMAIL)
                        .add("password", PASSWORD).build()));
        auth = basic("Bearer:" + token.get("access_token").getAsString());
        id = call(handler("batches").post(new FormBody.Builder().add("method", "1").add("name", NAME)
                .add("desc", "first wort").add("method_attributes", "{\"stain\":1}").build())).get("id").getAsString();
        byte[] image = Files.readAllBytes(new File("src/test/resources/micrograph.png").toPath());
        call(handler("batches/" + id + "/tasks").put(new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("image", "image.jpg", RequestBody.create(image, MediaType.get("image/jpeg"))).build()));
        call(handler("batches/" + id).put(new FormBody.Builder().add("state", "1").add("dilution_sample", "0.5")
                .add("dilution_sample_1", "1").add("dilution_sample_2", "1").add("dilution_stain", "1")
                .add("dilution_stain_1", "1").add("dilution_stain_2", "0").add("image_volume", "0.000002604").build()));
    }

    /** The batch as the backend stand-in holds it now. */
    JsonObject batch() {
        try {
            return call(handler("batches/" + id).get());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private Request.Builder handler(String path) {
        return new Request.Builder().url(base + "handler/v1/" + path).header("Authorization", auth);
    }

    private static String basic(String s) {
        return "Basic " + Base64.getEncoder().encodeToString(s.getBytes());
    }

    static JsonObject call(Request.Builder request) throws Exception {
        try (Response response = HTTP.newCall(request.build()).execute()) {
            String body = response.body().string();
            if (!response.isSuccessful()) {
                throw new AssertionError(response.code() + " " + body);
            }
            return JsonParser.parseString(body).getAsJsonObject();
        }
    }
}
