/*
 * Sends a deregister request for this device through ADMHelper's service interface and calls
 * rerun() when the response is unsuccessful or an IOException is thrown; a successful response
 * body is not read.
 */
package pelvitia.o_app_yeast.network.services.networkTasks;

import java.io.IOException;

import pelvitia.o_app_yeast.push.adm.ADMHelper;
import pelvitia.o_app_yeast.utils.log.Log;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class DeRegisterADMDeviceTask extends BaseBackendTask {
    private final static String TAG = "DeRegisterADMDeviceTask";

    @Override
    public void task() {
        Log.d(TAG, "running");

        // execute() runs the request synchronously on the calling thread.
        Call<ResponseBody> call = ADMHelper.manager().deviceRegisterServiceInterface.deregisterDevice();
        try {
            Response<ResponseBody> response = call.execute();
            if (!response.isSuccessful()) {
                Log.d(TAG, "Task failed: rerun");
                rerun();
            }
        } catch (IOException e) {
            e.printStackTrace();
            rerun();
        }
    }
}
