package pelvitia.o_app_yeast.network.interfaces;

import pelvitia.o_app_yeast.network.models.handler.License;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The request takes no parameters; the server decides which user to return.
 */
public interface LicenseServiceInterface {
    /**
     * Get info about user and assigned devices
     *
     * @return the retrofit call
     */
    @GET("user")
    Call<License> userInfo();
}
