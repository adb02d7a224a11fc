package pelvitia.o_app_yeast.network.interfaces;

import pelvitia.o_app_yeast.network.models.auth.Token;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Both token calls post to the same "token" path, and the grant_type field tells the server which
 * credentials to check. Retrofit leaves null field values out of the form.
 */
public interface AuthServiceInterface {

    /*
      grant types sent in calls
     */
    String GRANT_PASSWORD = "password";
    /**
     * Value sent as grant_type by tokenRefresh; getToken sends GRANT_PASSWORD.
     */
    String GRANT_REFRESH = "refresh_token";

    /*
      token calls
     */

    /**
     * Gets a new token, using either password or refresh authentication.
     *
     * @param grantType   password or refresh, self explanatory.
     * @param username    user email
     * @param password    user password
     * @param appVersion a version string of the app
     * @return the retrofit call
     */
    @FormUrlEncoded
    @POST("token")
    Call<Token> getToken(@Field("grant_type") String grantType,
                         @Field("username") String username,
                         @Field("password") String password,
                         @Field("app_version") String appVersion);

    /**
     * Get a new token using the refresh token
     *
     * @param grantType    password or refresh, self explanatory.
     * @param refreshToken the refresh token string
     * @return the retrofit call
     */
    @FormUrlEncoded
    @POST("token")
    Call<Token> tokenRefresh(@Field("grant_type") String grantType,
                             @Field("refresh_token") String refreshToken);

    /**
     * Generate a password reset email
     *
     * @param email user's email
     * @return the retrofit call
     */
    @GET("user/pass-reset")
    Call<Void> passwordReset(@Query("email") String email);

    /**
     * Retrieve info about the given token.
     *
     * @param accessToken valid access token string
     * @return the retrofit call
     */
    @GET("tokeninfo")
    Call<Void> tokenInfo(@Query("access_token") String accessToken);

}
