/*
 * Builds Retrofit service proxies for the handler endpoints, using a shared static Retrofit
 * builder with a Gson converter from GsonUtils. Each createService call makes a new OkHttp client
 * with 15-second timeouts whose interceptor rewrites every request: it sets a Basic Authorization
 * header from the access token stored at send time, sets a JSON Accept header, and for POST and
 * PUT requests adds the app id to the form body. Debug setup from DevUtils is applied to the
 * client before the service is created.
 */
package pelvitia.o_app_yeast.network;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import pelvitia.o_app_yeast.network.models.handler.AppId;
import pelvitia.o_app_yeast.network.models.utils.GsonUtils;
import pelvitia.o_app_yeast.utils.NetworkUtils;
import pelvitia.o_app_yeast.utils.TokenHelper;
import pelvitia.o_app_yeast.utils.dev.DevSetting;
import pelvitia.o_app_yeast.utils.dev.DevUtils;
import pelvitia.o_app_yeast.utils.log.Log;

import okhttp3.Credentials;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The type Handler service.
 */
public final class HandlerServiceGenerator
{
    // static log tag
    public static final String TAG = "HandlerServiceGenerator";

    /**
     * Relative paths in the service interface resolve against this base, which Retrofit requires
     * to end with a slash.
     */
    private static final String BASE_PATH = "https://api.example/services/handler/v1/";

    //The Gson.
    private static final Gson gson = GsonUtils.buildHandlerServiceGson();

    //The Builder.
    private final static Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl(BackendUrl.of(BASE_PATH))
            .addConverterFactory(GsonConverterFactory.create(gson))
            ;

    /**
     * Instantiates a new Handler service.
     */
    private HandlerServiceGenerator()
    {
        // private constructor
    }

    /**
     * Create service s.
     *
     * @param <S>          the type parameter
     * @param serviceClass the service class
     * @return the S
     */
    public static <S> S createService(Class<S> serviceClass)
    {
        Log.d(TAG, "creating HandlerService");
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder
                .readTimeout(15, TimeUnit.SECONDS)
                .connectTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // add basic auth headers
                    Request request = chain.request();
                    // Read per request, so a token replaced after the client was built is still
                    // the one sent.
                    String token = Credentials.basic(
                            TokenHelper.manager().getAccessTokenType(),
                            TokenHelper.manager().getAccessToken());
                    // The original URL and body are kept so that only POST and PUT bodies change.
                    RequestBody oldBody = request.body();
                    HttpUrl oldUrl = request.url();
                    RequestBody newBody;
                    // POST and PUT requests carry the app id as form parameter
                    if (NetworkUtils.isMethodPost(request) || NetworkUtils.isMethodPut(request))
                    {
                        // The app id is added to the existing form body under "pelvitia_app_id".
                        newBody = NetworkUtils
                                .addFormParam(oldBody, "pelvitia_app_id", AppId.NETWORK_VALUE);
                    }
                    else
                    {
                        // Other methods, such as GET, keep their original body, which may be null.
                        newBody = oldBody;
                    }
                    // The URL is carried over unchanged; the method keeps its name and takes the
                    // chosen body, so a POST or PUT always gains the app id parameter.
                    Request newRequest = request.newBuilder()
                            .url(oldUrl)
                            .header("Authorization", token)
                            .header("Accept", "application/json")
                            .method(request.method(), newBody)
                            .build();
                    return chain.proceed(newRequest);
                });
        // Runs before build so that anything the dev setup adds to the builder ends up in the
        // client.
        DevUtils.provider().setupHttpClient(clientBuilder, DevSetting.HTTP_HANDLER_LOGGING, "Handler");

        // The static builder is shared, so each call replaces the client held on it; each built
        // Retrofit keeps the client it was built with.
        return builder.client(clientBuilder.build()).build().create(serviceClass);
    }
}
