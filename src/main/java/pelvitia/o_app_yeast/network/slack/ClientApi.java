/*
 * Sends crash reports and file uploads to Slack through Retrofit. initialize() builds two Retrofit
 * clients, one for the webhook host and one for the Web API host, and keeps their service proxies
 * in static fields. Both send methods read those fields, so initialize() must run before either of
 * them, or the call dereferences null. Each send enqueues its call asynchronously and only logs
 * the outcome, so callers get nothing back.
 */
package pelvitia.o_app_yeast.network.slack;

import android.util.Log;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import pelvitia.o_app_yeast.network.slack.requests.SlackMessageWrapper;
import pelvitia.o_app_yeast.utils.ImageHelper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.acra.collector.CrashReportData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ClientApi {
    /**
     * Null until initialize(); only the byte-array sendSlackFile overload uses it.
     */
    private static SlackApiDefinition mSlackApiService;
    private static final String TAG = "ClientApi";
    private static SlackWebhookApiDefinitions slackWebhookService;

    public static void initialize() {
        Retrofit slackWebhookRetrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(pelvitia.o_app_yeast.network.BackendUrl.of("https://hooks.slack.com/services/"))
                .build();

        Retrofit slackRetrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(pelvitia.o_app_yeast.network.BackendUrl.of("https://slack.com"))
                .build();

        slackWebhookService = slackWebhookRetrofit.create(SlackWebhookApiDefinitions.class);
        mSlackApiService = slackRetrofit.create(SlackApiDefinition.class);
    }

    public static void sendSlackMessage(String appVersion, CrashReportData crashReportData, String exceptionText) {
        SlackMessageWrapper slackMessageWrapper = new SlackMessageWrapper(appVersion, crashReportData, exceptionText);

        // The Gson converter serializes the wrapper to JSON as the request body.
        Call<Void> reportCall = slackWebhookService.sendCrash(slackMessageWrapper);

        reportCall.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Retrofit calls onResponse for any HTTP status, error codes included, so this log
                // line only means that a response arrived.
                Log.d(TAG, "sendSlackMessage(), All good.");
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Log.e(TAG, "sendSlackMessage(), All not good.", t);
            }
        });
    }

    public static void sendSlackFile(File file, String appVersion, String exceptionText){
        // Reads the whole file into memory through ImageHelper, then delegates to the byte-array
        // overload.
        sendSlackFile(ImageHelper.readImage(file.getAbsolutePath()), appVersion, exceptionText);
    }

    public static void sendSlackFile(byte[] bytes, String appVersion, String exceptionText) {
        RequestBody requestBody = RequestBody.create(bytes, MediaType.parse("multipart/form-data"));

        Map<String, RequestBody> map = new HashMap<>();
        // Retrofit writes a PartMap key as form-data; name="<key>", so the embedded quotes produce
        // name="file"; filename="heapDump.md" and give the part a filename.
        map.put("file\"; filename=\"heapDump.md\"", requestBody);

        // Arguments bind by position: file type and initial comment are null, so Retrofit leaves
        // those query parameters out; appVersion goes into filename and exceptionText into title.
        Call<Void> uploadCall = mSlackApiService.uploadFile(
                "YOUR_SLACK_API_TOKEN",
                map,
                null,
                appVersion,
                exceptionText,
                null,
                "#android_bug_tracker");

        uploadCall.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                Log.d(TAG, "sendSlackFile(), All good.");
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Log.e(TAG, "sendSlackFile(), All not good.", t);
            }
        });
    }
}
