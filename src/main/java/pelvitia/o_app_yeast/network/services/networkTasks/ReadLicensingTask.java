/*
 * Asks the license service for the user's license and stores its type, expiry time and remaining
 * coins through LicenseHelper. The request is sent with enqueue, so task() returns at once and the
 * callback runs later. A non-2xx response or a transport failure is only logged, with no rerun.
 */
package pelvitia.o_app_yeast.network.services.networkTasks;

import pelvitia.o_app_yeast.network.models.handler.License;
import pelvitia.o_app_yeast.utils.LicenseHelper;
import pelvitia.o_app_yeast.utils.log.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReadLicensingTask extends BaseBackendTask {

    private static final String TAG = "ReadLicensingTask";

    @Override
    public void task() {
        Log.d(TAG, "running");

        LicenseHelper.manager().licenseServiceInterface.userInfo().enqueue(new Callback<License>() {
            @Override
            public void onResponse(Call<License> call, Response<License> response) {
                if (response.isSuccessful()) {
                    License localLicense = response.body();
                    // license is read as a map keyed by field name; when it is empty, the values
                    // stored earlier stay as they were.
                    if (!localLicense.license.isEmpty()) {
                        // get() returns null for a missing key, and that null is passed straight
                        // to the put methods.
                        LicenseHelper.manager().putLicenseType(localLicense.license.get("type"));
                        LicenseHelper.manager().putLicenseExpiresAt(localLicense.license.get("expires_at"));
                        LicenseHelper.manager().putLicenseCoinsLeft(localLicense.license.get("coins_left"));
                    } else {
                        Log.e(TAG, "no license information from backend");
                    }
                } else {
                    Log.e(TAG, response.message());
                }
            }

            @Override
            public void onFailure(Call<License> call, Throwable t) {
                Log.d(TAG, "failure" + t.toString());
            }
        });


    }
}
