/*
 * Builds Retrofit service proxies for the license endpoints. A shared static Retrofit builder
 * holds the base URL and a Gson converter that only maps fields marked with Expose and reads dates
 * in a fixed format. Each createService call makes a new OkHttp client with 15-second timeouts
 * whose interceptor sets a Basic Authorization header from the stored access token and a JSON
 * Accept header on every request.
 */
package pelvitia.o_app_yeast.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import pelvitia.o_app_yeast.utils.TokenHelper;
import pelvitia.o_app_yeast.utils.dev.DevSetting;
import pelvitia.o_app_yeast.utils.dev.DevUtils;
import pelvitia.o_app_yeast.utils.log.Log;

import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class LicenseServiceGenerator
{
    // static log tag
    public static final String TAG = "HandlerServiceGenerator";

    /**
     * Relative paths in the service interface resolve against this base, which Retrofit requires
     * to end with a slash.
     */
    private static final String BASE_PATH = "https://api.example/services/auth/o_auth/v1/";

    //The Gson.
    private static final Gson gson = new GsonBuilder()
            .setDateFormat("EEE, dd MMM yyyy HH:mm:ss z")
            .excludeFieldsWithoutExposeAnnotation()
            .serializeSpecialFloatingPointValues()
            .setLenient()
            .create();

    //The Builder.
    private final static Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl(BackendUrl.of(BASE_PATH))
            .addConverterFactory(GsonConverterFactory.create(gson))
            ;

    /**
     * Instantiates a new License service.
     */
    private LicenseServiceGenerator()
    {
        // private constructor
    }

    /**
     * Creates license maintenance service s.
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
                    // The token is looked up on each request, so the value stored at send time is
                    // used.
                    String token = Credentials.basic(
                            TokenHelper.manager().getAccessTokenType(),
                            TokenHelper.manager().getAccessToken());
                    // header() replaces any existing Authorization or Accept header, and the
                    // method and body pass through unchanged.
                    Request newRequest = request.newBuilder()
                            .header("Authorization", token)
                            .header("Accept", "application/json")
                            .method(request.method(), request.body())
                            .build();
                    return chain.proceed(newRequest);
                });
        // Applied before build so anything the dev setup adds is part of the client.
        DevUtils.provider().setupHttpClient(clientBuilder, DevSetting.HTTP_LICENSE_LOGGING, "License");

        // Each call puts a new client on the shared builder; the returned proxy keeps the client
        // it was built with.
        return builder.client(clientBuilder.build()).build().create(serviceClass);
    }
}
