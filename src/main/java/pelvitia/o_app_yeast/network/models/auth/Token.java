/*
 * Gson model of the token response; Gson maps each snake_case JSON key onto a field through
 * @SerializedName. Every field carries @Expose, so it still binds under a Gson that skips
 * unannotated fields.
 */
package pelvitia.o_app_yeast.network.models.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Read-only after parsing: there are no setters, only getters.
 */
public class Token {

    //auth token string
    @Expose
    @SerializedName("access_token")
    private String accessToken;

    // token type
    @Expose
    @SerializedName("token_type")
    private String accessTokenType;

    // expiry time in seconds
    @Expose
    @SerializedName("expires_in")
    private int expiresIn;

    // auth scopes
    @Expose
    private String scopes;

    // refresh token
    @Expose
    @SerializedName("refresh_token")
    private String refreshToken;

    // user ID, as string
    @Expose
    @SerializedName("user_id")
    private String userId;

    public String getAccessToken() {
        return accessToken;
    }

    public String getAccessTokenType() {
        return accessTokenType;
    }

    /**
     * Lifetime in seconds; Gson leaves it at 0 when the key is missing.
     */
    public int getExpiresIn() {
        return expiresIn;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        // Puts each field on its own indented line; scopes has no getter and is reachable only
        // here.
        return "Token" +
                "\n    accessToken='" + accessToken + '\'' +
                "\n    tokenType='" + accessTokenType + '\'' +
                "\n    expiresIn=" + expiresIn +
                "\n    scopes='" + scopes + '\'' +
                "\n    refreshToken='" + refreshToken + '\'' +
                "\n    userId='" + userId + '\'';
    }
}
