package pelvitia.o_app_yeast.network;

import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import pelvitia.o_app_yeast.utils.dev.DevSetting;
import pelvitia.o_app_yeast.utils.dev.DevUtils;
import pelvitia.o_app_yeast.utils.log.Log;

import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The type Authentication service.
 */
public final class AuthServiceGenerator
{
    // static log tag
    public static final String TAG = "AuthServiceGenerator";

    /**
     * Same base path as the device register and license services.
     */
    private static final String BASE_PATH = "https://api.example/services/auth/o_auth/v1/";

    //The Builder.
    private final static Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl(BackendUrl.of(BASE_PATH))
            .addConverterFactory(GsonConverterFactory
                    .create(new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()))
            ;

    /**
     * Instantiates a new Authentication service.
     */
    private AuthServiceGenerator()
    {
        // private constructor
    }

    /**
     * Create service s.
     *
     * @param <S>          the type parameter
     * @param serviceClass the service class
     * @param clientId     the client id
     * @param clientSecret the client secret
     * @return the S
     */
    public static <S> S createService(Class<S> serviceClass, String clientId, String clientSecret)
    {
        Log.d(TAG, "creating AuthService");
        // Built once per created service, so every request from it carries this client id and
        // secret. The value is "Basic " followed by Base64 of "id:secret".
        final String authToken = Credentials.basic(clientId, clientSecret);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // 30 s timeouts, twice those of the other service generators.
        clientBuilder
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // add basic auth headers
                    Request request = chain.request();
                    // header() replaces any Authorization or Accept header already set by the
                    // service call instead of adding a second one.
                    Request newRequest = request.newBuilder()
                            .header("Authorization", authToken)
                            .header("Accept", "application/json")
                            .method(request.method(), request.body())
                            .build();
                    return chain.proceed(newRequest);
                });
        // Runs after the auth interceptor is added, so any interceptor it adds sees the request
        // with its headers.
        DevUtils.provider().setupHttpClient(clientBuilder, DevSetting.HTTP_AUTH_LOGGING, "Auth");

        // Each call puts a new client on the shared static builder before building, so each
        // service gets its own client.
        return builder.client(clientBuilder.build()).build().create(serviceClass);
    }
}
