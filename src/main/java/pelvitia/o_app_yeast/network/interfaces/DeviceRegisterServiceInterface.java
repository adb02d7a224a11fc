/*
 * Retrofit calls that register a device registration id with the server and remove it again.
 */
package pelvitia.o_app_yeast.network.interfaces;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface DeviceRegisterServiceInterface {
    @PUT("user/register_amazon_device")
    Call<ResponseBody> registerDevice(@Query("registration_id") String registrationId);

    /**
     * Sends no id, so the request does not name which registration to remove.
     */
    @DELETE("user/deregister_amazon_device")
    Call<ResponseBody> deregisterDevice();
}
