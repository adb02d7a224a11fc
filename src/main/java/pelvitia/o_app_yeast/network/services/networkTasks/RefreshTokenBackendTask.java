/*
 * Refreshes the auth token with the stored refresh token in a blocking call, but only when
 * TokenHelper reports the current token as expired. On success the returned token is handed to
 * TokenHelper. On an error response or an IOException, the stored email and token are cleared and
 * MainActivity is started. It is a plain Runnable, not a BaseBackendTask, so a failure is never
 * retried here.
 */
package pelvitia.o_app_yeast.network.services.networkTasks;

import java.io.IOException;

import pelvitia.o_app_yeast.MainActivity;
import pelvitia.o_app_yeast.network.models.auth.Token;
import pelvitia.o_app_yeast.utils.NavigationHelper;
import pelvitia.o_app_yeast.utils.TokenHelper;
import pelvitia.o_app_yeast.utils.UserHelper;
import pelvitia.o_app_yeast.utils.log.Log;

import retrofit2.Call;
import retrofit2.Response;

class RefreshTokenBackendTask implements Runnable {

    private static final String TAG = "RefreshTokenBackendTask";

    @Override
    public void run() {
        Log.d(TAG, "running");
        if (! TokenHelper.manager().isExpired()) {
            Log.d(TAG, "Nothing to do, aborting.");
            return;
        }

        // A missing refresh token ends the run quietly, without clearing the session or
        // navigating.
        if (TokenHelper.manager().getRefreshToken() == null || TokenHelper.manager().getRefreshToken().isEmpty()) {
            Log.e(TAG, "No refresh token. aborting");
            return;
        }

        Call<Token> networkCall = TokenHelper.manager().authServiceInterface.tokenRefresh("refresh_token", TokenHelper.manager().getRefreshToken());
        try {
            Response<Token> response = networkCall.execute();
            if(response.isSuccessful()){
                Token token = response.body();
                TokenHelper.manager().fromToken(token);
            } else {
                String msg = response.message();
                Log.e(TAG, msg);
                // The same logout sequence as in the catch block: clear the email, revoke the
                // token, then return to MainActivity.
                UserHelper.manager().removeEmail();
                TokenHelper.manager().revokeToken();

                NavigationHelper.manager().startActivity(MainActivity.class);
            }
        } catch (IOException e) {
            String msg = e.getMessage();
            Log.e(TAG, msg);
            UserHelper.manager().removeEmail();
            TokenHelper.manager().revokeToken();
            NavigationHelper.manager().startActivity(MainActivity.class);
        }
    }
}
