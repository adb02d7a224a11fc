/*
 * Sends the given device registration id to the backend in a blocking call. The task reruns when
 * the response is not successful or the call throws an IOException.
 */
package pelvitia.o_app_yeast.network.services.networkTasks;

import java.io.IOException;

import pelvitia.o_app_yeast.push.adm.ADMHelper;
import pelvitia.o_app_yeast.utils.log.Log;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class RegisterADMDeviceTask extends BaseBackendTask {

    private static final String TAG = "RegisterADMDeviceTask";

    private final String regID;

    /**
     * The id is stored as given and is not checked for null or empty here.
     */
    public RegisterADMDeviceTask(String regID) {
        this.regID = regID;
    }

    @Override
    public void task() {
        Log.d(TAG, "running");
        Call<ResponseBody> networkCall = ADMHelper.manager().deviceRegisterServiceInterface.registerDevice(this.regID);
        try {
            if (!networkCall.execute().isSuccessful()) {
                Log.d(TAG, "Task failed: rerun");
                rerun();
            }
        } catch (IOException e) {
            e.printStackTrace();
            rerun();
        }

    }
}
