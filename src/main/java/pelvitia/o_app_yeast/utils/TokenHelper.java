/*
 * Stores token data in a private SharedPreferences file and reads it back for the rest of the app
 * through one shared instance, which also holds an auth service built once at class load. init
 * must run with a Context before fromToken or revokeToken, which use the preferences without a
 * null check; the getters instead fall back to an empty string or 0.
 */
package pelvitia.o_app_yeast.utils;

import android.content.Context;
import android.content.SharedPreferences;

import pelvitia.o_app_yeast.network.AuthServiceGenerator;
import pelvitia.o_app_yeast.network.interfaces.AuthServiceInterface;
import pelvitia.o_app_yeast.network.models.auth.Token;
import pelvitia.o_app_yeast.utils.log.Log;

public class TokenHelper {

    // globals
    private static final String TAG = "TokenHelper";
    private static final TokenHelper instance = new TokenHelper();
    protected SharedPreferences pref;
    public AuthServiceInterface authServiceInterface = AuthServiceGenerator.createService(AuthServiceInterface.class,
            "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET");

    // keys
    private static final String KEY_ACCESS_TOKEN = "accessToken";
    private static final String KEY_EXPIRES_AT = "expiresAt";
    private static final String KEY_ACCESS_TOKEN_TYPE = "accessTokenType";
    private static final String KEY_REFRESH_TOKEN = "refreshToken";
    private static final String KEY_USER_ID = "userId";

    // values
    private static final String DEFAULT = "";

    private TokenHelper() {}

    public static TokenHelper manager() {
        return instance;
    }

    public void init(Context context) {
        Log.v(TAG,"initialized");
        pref = context.getSharedPreferences("pelvitia", Context.MODE_PRIVATE);
    }

    public long getExpiresAt(){
     // Without init or a stored value this is 0, which makes isExpired() return true.
     return pref != null ? pref.getLong(KEY_EXPIRES_AT, 0) : 0;
    }
    public String getAccessToken() {
        return pref == null ? DEFAULT : pref.getString(KEY_ACCESS_TOKEN, DEFAULT);
    }
    public String getAccessTokenType() {
        return pref == null ? DEFAULT : pref.getString(KEY_ACCESS_TOKEN_TYPE, DEFAULT);
    }
    public String getRefreshToken() {
        return pref == null ? DEFAULT : pref.getString(KEY_REFRESH_TOKEN, DEFAULT);
    }
    /**
     * Expired at or after the stored millisecond timestamp; data that was never stored counts as
     * expired.
     */
    public Boolean isExpired() {
        return System.currentTimeMillis() >= getExpiresAt();
    }
    public String getUserId() {
        return pref == null ? DEFAULT : pref.getString(KEY_USER_ID, DEFAULT);
    }

    public void fromToken(Token token){
        SharedPreferences.Editor editor = pref.edit();

        editor.putString(KEY_ACCESS_TOKEN, token.getAccessToken());
        editor.putString(KEY_ACCESS_TOKEN_TYPE, token.getAccessTokenType());
        editor.putString(KEY_REFRESH_TOKEN, token.getRefreshToken());
        // expiresIn is taken as seconds: 3600 stores now plus 3,600,000 ms.
        editor.putLong(KEY_EXPIRES_AT, System.currentTimeMillis() + (token.getExpiresIn()*1000));

        // A missing or empty user ID leaves the previously stored one in place.
        if(token.getUserId()!=null && !token.getUserId().isEmpty()) {
            editor.putString(KEY_USER_ID, token.getUserId());

        }

        // apply() writes asynchronously and returns nothing, unlike revokeToken, which uses
        // commit().
        editor.apply();
    }

    public boolean revokeToken (){
        Log.d(TAG,"token revoked");

        SharedPreferences.Editor editor = pref.edit();
        editor.remove(KEY_ACCESS_TOKEN);
        editor.remove(KEY_REFRESH_TOKEN);
        editor.remove(KEY_EXPIRES_AT);
        editor.remove(KEY_USER_ID);
        // commit() writes synchronously and returns whether the removal was persisted.
        return editor.commit();
    }
}
