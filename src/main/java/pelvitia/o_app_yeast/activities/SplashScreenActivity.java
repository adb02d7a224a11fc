/*
 * Runs the app's startup sequence behind a splash screen, showing each step's label in a
 * TextSwitcher. It creates storage folders, initialises the ORM, OpenCV and the network service,
 * checks the session token and cleans up the local database. A valid or offline session goes on to
 * push setup, default tags and then a backend sync; a rejected session goes to login. When the
 * sync finishes, it completes pending local state changes, opens the home screen and re-analyses
 * batches marked for it. Most queries filter by the signed-in user id from TokenHelper.
 */
package pelvitia.o_app_yeast.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Select;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.IOException;
import java.util.List;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.cv.CvUtils;
import pelvitia.o_app_yeast.fragments.PlayServiceUpdateDialogFragment;
import pelvitia.o_app_yeast.network.models.auth.Token;
import pelvitia.o_app_yeast.network.models.handler.Batch;
import pelvitia.o_app_yeast.network.models.handler.LocalState;
import pelvitia.o_app_yeast.network.models.handler.PrimaryBatch;
import pelvitia.o_app_yeast.network.models.handler.State;
import pelvitia.o_app_yeast.network.models.handler.Tag;
import pelvitia.o_app_yeast.network.services.NetworkService;
import pelvitia.o_app_yeast.network.services.networkTasks.BackendSyncerTask;
import pelvitia.o_app_yeast.network.services.networkTasks.SetFavouritePrimaryBatchBackendTask;
import pelvitia.o_app_yeast.network.services.networkTasks.ToggleActivationFermentationBatchBackendTask;
import pelvitia.o_app_yeast.push.adm.ADMHelper;
import pelvitia.o_app_yeast.push.fcm.FcmHelper;
import pelvitia.o_app_yeast.utils.BatchHelper;
import pelvitia.o_app_yeast.utils.DBHelper;
import pelvitia.o_app_yeast.utils.FileDirHelper;
import pelvitia.o_app_yeast.utils.Helpers;
import pelvitia.o_app_yeast.utils.NavigationHelper;
import pelvitia.o_app_yeast.utils.NetworkUtils;
import pelvitia.o_app_yeast.utils.TokenHelper;
import pelvitia.o_app_yeast.utils.UserHelper;
import pelvitia.o_app_yeast.utils.log.Log;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements the Play services dialog listener, so the dialog's two choices either leave for the
 * Play Store or continue the startup without FCM.
 */
public class SplashScreenActivity extends BaseActivity implements PlayServiceUpdateDialogFragment.PlayServiceUpdateDialogListener {
    private static final boolean LOG = false;
    private static final String TAG = "SplashScreenActivity";

    /**
     * Bound by ButterKnife in onCreate; every task's onPreExecute writes its step label here, so
     * binding must happen before the tasks start.
     */
    @BindView(R.id.splashText)
    protected TextSwitcher mTextSwitcher;

    /**
     * Set in onCreate, which Android always runs before onResume reads it.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);
        ButterKnife.bind(this);


        // TextSwitcher needs a factory to build its two child views before setText can be called
        // on it.
        mTextSwitcher.setFactory(() -> {
            TextView t = new TextView(this);
            t.setGravity(Gravity.TOP);
            return t;
        });

        // With AsyncTask's default serial executor, the four tasks started below run one at a time
        // in that order. That puts ActiveAndroid.initialize ahead of the UpdateLocalDB queries.
        mTextSwitcher.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_up_animation));

        // AsyncTasks
        // 1. necessary folders will be created
        new FolderInitTask().execute(this);
        // 2. Initalize base services
        new InitializeBaseTask().execute(this);
        // 3. check network
        new TokenCheck().execute(this);
        // 4. update database structure
        new UpdateLocalDB().execute(this);


        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // track screen
        Bundle data = new Bundle();
        // The simple class name serves as both the screen name and the screen class of the view
        // event.
        data.putString(FirebaseAnalytics.Param.SCREEN_NAME, getClass().getSimpleName());
        data.putString(FirebaseAnalytics.Param.SCREEN_CLASS, getClass().getSimpleName());
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, data);
    }

    /**
     * Syncs with the backend and then opens the home screen.
     */
    private void startBackendSyncer() {
        Log.d(TAG, "startBackendSyncer");
        // 5. sync backend
        mTextSwitcher.setText(getString(R.string.sync_server));

        Log.d(TAG, "VersionCode: stored = " + UserHelper.manager().getVersionCode() + " vs current = 94");

        Log.d(TAG, "Stored sync date" + UserHelper.manager().getPrimarySyncDate());
        // The single sync date receives the previous primary date before any reset below, so it
        // keeps the old value even when the primary date is cleared.
        UserHelper.manager().putSingleSyncDate(UserHelper.manager().getPrimarySyncDate());

        Log.d(TAG, "Stored sync date" + UserHelper.manager().getSingleSyncDate());

        int storedVersionCode = UserHelper.manager().getVersionCode();
        // When the stored version code differs from 94, the primary sync date is set to the Unix
        // epoch and 94 is stored. The reset therefore happens only once per change of the stored
        // code.
        if (storedVersionCode != 94) {
            // trigger update
            UserHelper.manager().putPrimarySyncDate("Thu, 01 Jan 1970 00:00:00 GMT");
            UserHelper.manager().putVersionCode(94);
        }

        // The callback takes the same steps whatever success holds. It uploads pending primaries,
        // settles the three kinds of pending local changes, opens the home screen and queues
        // re-analysis.
        BackendSyncerTask.start(true, success -> {
            uploadPendingPrimaries();

            // the local states should be changed to a normal state in order
            // to assure we on run certain state changing tasks on these batches
            completePendingWineReadingsActivationStateChanges();
            completePendingWineReadingsReferenceChanges();
            completePendingWineReadingsFavouriteChanges();
            // 7. go to home screen
            NavigationHelper.manager().startActivity(HomeActivity.class);
            // 8. re-analyze pending batches
            new ReAnalyzePendingBatches().execute();
        });
    }

    @Override
    public void onRequestToUpdatePlayServices() {
        // The market URI opens the Play Store page of Google Play services; finishing the splash
        // means no backend sync starts in this path.
        Intent goToPlayStore = new Intent(Intent.ACTION_VIEW);
        goToPlayStore.setData(Uri.parse("market://details?id=com.google.android.gms"));
        startActivity(goToPlayStore);
        finish();
    }

    @Override
    public void onRequestToDisableFCM() {
        // The flag is stored before syncing so that later FCMStarter runs skip this dialog,
        // because onPostExecute checks isFCMDisabled.
        UserHelper.manager().putIsFCMDisabled(true);
        startBackendSyncer();
    }

    /**
     * Check if any PrimaryBatchData has pending uploads and tries to finish state task handling for it.
     */
    private void uploadPendingPrimaries() {
        Log.v(TAG, "uploadPendingPrimaries()");

        // Without a fast connection nothing is uploaded now; the rows keep their state and are
        // picked up by the same query on a later start.
        if (!Helpers.manager().isNetworkOnlineAndFast()) {
            Log.d(TAG, "uploadPendingPrimaries() - no network");
            return;
        }

        // ActiveAndroid combines chained where clauses with AND. This selects the current user's
        // primaries that either had a network error or are marked USER_FERMENTATION_COMPLETED.
        final List<PrimaryBatch> data = new Select().from(PrimaryBatch.class).where("user == ?", String.valueOf(TokenHelper.manager().getUserId()))
                .where("(localState == 'NETWORK_ERROR' OR state == 'USER_FERMENTATION_COMPLETED')")
                .execute();
        for (PrimaryBatch pData : data) {
            // creating for feedback fields
            NetworkUtils.createPrimaryBatch(pData);
            // update for state change
            if (pData.state != null) {
                // NETWORK_ERROR is cleared before the update call, so that state is not sent along
                // with the update. Other local states pass through unchanged.
                if (pData.localState == LocalState.NETWORK_ERROR) {
                    pData.localState = null;
                }
                NetworkUtils.updatePrimaryBatch(pData);
            }
        }
    }

    /**
     * Complete in case of pending activation state changes, see ToggleActivationFermentationBatchBackendTask.toggleActivationState.
     */
    private void completePendingWineReadingsActivationStateChanges() {
        Log.v(TAG, "completePendingWineReadingsActivationStateChanges()");

        // This selects the user's batches in either result state whose local state is still
        // UPLOADED, meaning the activation toggle was not yet applied locally.
        final List<Batch> data = new Select().from(Batch.class).where("user == ?", String.valueOf(TokenHelper.manager().getUserId()))
                .where("(state == 'RESULT_READY' OR state == 'RESULT_READY_DISABLED')")
                .where("localState == 'UPLOADED'")
                .execute();

        Log.i(TAG, "completePendingFermentationReadingsActivationStateChanges(), found " + data.size() + " fermentation readings");

        for (Batch reading : data) {
            // The state is passed through the same toggle the backend task uses, and the row is
            // marked UPDATED so this query no longer matches it.
            reading.state = ToggleActivationFermentationBatchBackendTask.toggleActivationState(reading.state);
            reading.local_state = LocalState.UPDATED;
            reading.save();

        }
    }

    /**
     * Complete in case of pending reference changes.
     */
    private void completePendingWineReadingsReferenceChanges() {
        Log.v(TAG, "completePendingWineReadingsReferenceChanges()");

        // Pending reference changes need no field change here; only the local state moves from
        // CHANGING_REFERENCE to UPDATED.
        final List<PrimaryBatch> data = new Select().from(PrimaryBatch.class).where("user == ?", String.valueOf(TokenHelper.manager().getUserId()))
                .where("localState == 'CHANGING_REFERENCE'")
                .execute();

        Log.i(TAG, "completePendingWineReadingsReferenceChanges(), found " + data.size() + " fermentation readings");

        for (PrimaryBatch pData : data) {
            pData.localState = LocalState.UPDATED;
            pData.save();
        }
    }

    /**
     * Complete in case of pending favourite changes, see SetFavouritePrimaryBatchBackendTask.toggleFavourite.
     */
    private void completePendingWineReadingsFavouriteChanges() {
        Log.v(TAG, "completePendingWineReadingsFavouriteChanges()");

        // Only completed primaries with a pending SET_FAVOURITE are selected. Each gets its
        // favourite flag toggled once and is then marked UPDATED, which keeps a later run from
        // flipping it back.
        final List<PrimaryBatch> data = new Select().from(PrimaryBatch.class).where("user == ?", String.valueOf(TokenHelper.manager().getUserId()))
                .where("state == 'FERMENTATION_COMPLETE'")
                .where("localState == 'SET_FAVOURITE'")
                .execute();

        Log.i(TAG, "completePendingWineReadingsFavouriteChanges(), found " + data.size() + " fermentation readings");

        for (PrimaryBatch pData : data) {
            pData.isFavourite = SetFavouritePrimaryBatchBackendTask.toggleFavourite(pData.isFavourite);
            pData.localState = LocalState.UPDATED;
            pData.save();
        }
    }

    /***********************************************************************************************
     *
     * AsyncTasks
     *
     **********************************************************************************************/

    private class FolderInitTask extends AsyncTask<Context, Void, Void> {

        @Override
        protected void onPreExecute() {
            // onPreExecute runs on the UI thread, which is why the label can be set here but not
            // in doInBackground.
            mTextSwitcher.setText(getString(R.string.init_folder));
            Log.i(TAG, "Initializing folder structure...");
        }

        @Override
        protected Void doInBackground(Context... contextArray) {

            File folder = null;

            // mkdirs also creates missing parent directories, so each subfolder is made even when
            // the storage base path lacks them. An existing folder is left untouched.
            String mainPath = FileDirHelper.manager().getExternalStorage() + "/pelvitiaBB2";
            folder = new File(mainPath);
            if (!folder.exists()) {
                folder.mkdirs();
            }

            String imagePath = FileDirHelper.manager().getExternalStorage() + "/oculyzeBB2/images/";
            folder = new File(imagePath);
            if (!folder.exists()) {
                folder.mkdirs();
            }

            String screenshotPath = FileDirHelper.manager().getExternalStorage() + "/oculyzeBB2/screenshots/";
            folder = new File(screenshotPath);
            if (!folder.exists()) {
                folder.mkdirs();
            }

            String calibrationPath = FileDirHelper.manager().getExternalStorage() + "/oculyzeBB2/calibration/";
            folder = new File(calibrationPath);
            if (!folder.exists()) {
                folder.mkdirs();
            }
            return null;
        }
    }

    /**
     * Basic initialisation of all the libraries and services with single initialize calls.
     */
    private class InitializeBaseTask extends AsyncTask<Context, Void, Void> {

        @Override
        protected void onPreExecute() {
            mTextSwitcher.setText(getString(R.string.init_services));
            Log.i(TAG, "Initializing basic services...");
        }

        @Override
        protected Void doInBackground(Context... args) {

            // Only the first context is used; the caller passes the activity itself.
            Context context = args[0];

            // ORM init
            ActiveAndroid.initialize(context);

            // OpenCV init
            CvUtils.initOpenCVIfNeeded();

            // Network service
            Intent serviceIntent = new Intent(context, NetworkService.class);
            // The service is started, not bound, so it can keep running after the splash activity
            // finishes.
            context.startService(serviceIntent);

            return null;
        }
    }

    /**
     * Database initialization and update. Currently used to update the state of some batches if needed.
     */
    private class UpdateLocalDB extends AsyncTask<Context, Void, Void> {

        @Override
        protected void onPreExecute() {
            mTextSwitcher.setText(getString(R.string.init_db));
            Log.i(TAG, "Updating Database...");
        }

        @Override
        protected Void doInBackground(Context... contextArray) {
            // Delete all aborted primary batches which have no network error
            deleteAbortedPrimaryBatches();

            // Delete all aborted batches
            deleteAbortedBatches();

            // Check if all tasks on all batches are finished. If so, change state to result ready.
            updateStateBatches();

            return null;
        }


        /**************************************************************
         * USER REQUESTED STATE ABORTED_BY_USER CLEANUP
         ************************************************************/

        /**
         * Method which delete all aborted primary batches
         */
        private void deleteAbortedPrimaryBatches() {
            // Aborted primaries are kept only when they had a network error and already carry an
            // externalId. In SQL, a NULL localState does not satisfy the != test, so such a row is
            // deleted only when externalId IS NULL.
            final List<PrimaryBatch> data = new Select().from(PrimaryBatch.class).where("state == 'ABORTED_BY_USER'")
                    .where("(localState != 'NETWORK_ERROR' OR externalId IS NULL)")
                    .execute();

            DBHelper.manager().deletePrimaryBatches(data);
        }

        private void deleteAbortedBatches() {
            // Every aborted batch is deleted regardless of local state or user.
            final List<Batch> data = new Select().from(Batch.class).where("state == 'ABORTED_BY_USER'")
                    .execute();

            DBHelper.manager().deleteBatches(data);
        }

        /**
         * Method to set batches whose tasks are all finished to RESULT_READY.
         */
        private void updateStateBatches() {
            // Scans batches of all users that are in neither result state; rows with a NULL state
            // fail both != tests and are skipped.
            final List<Batch> wineReadings = new Select().from(Batch.class).where("state != 'RESULT_READY'")
                    .where("state != 'RESULT_READY_DISABLED'")
                    .execute();

            for (Batch reading : wineReadings) {
                // A batch whose tasks are all done is promoted to RESULT_READY and saved through
                // updateLocal; any other batch keeps its state.
                if (reading.allTasksFinished()) {
                    reading.state = State.RESULT_READY;
                    reading.updateLocal(reading);
                }
            }
        }
    }

    private class TokenCheck extends AsyncTask<Context, Void, Boolean> {

        @Override
        protected void onPreExecute() {
            mTextSwitcher.setText(getString(R.string.check_connection));
            Log.i(TAG, "Checking Connection...");
        }

        @Override
        protected Boolean doInBackground(Context... contextArray) {
            // The result routes onPostExecute: true continues startup and false goes to login.
            boolean authenticated = false;
            Context context = contextArray[0];

            // A signed-out user goes straight to login without any network call.
            if (!UserHelper.manager().isUserSignedIn()) {
                return authenticated;
            }

            // If network connection is slow, we still get authentication in order to perform async requests
            if (Helpers.manager().isNetworkOnlineAndFast()) {
                TokenHelper.manager().init(context);

                // check if refresh token is still valid
                final Call<Token> call = TokenHelper.manager().authServiceInterface.tokenRefresh("refresh_token", TokenHelper.manager().getRefreshToken());
                // The refresh is a blocking Retrofit call, which is why it runs in doInBackground.
                try {
                    final Response<Token> response = call.execute();
                    // On success the new token replaces the stored one through fromToken. Any
                    // other HTTP response signs the user out by removing the email and revoking
                    // the token.
                    if (response.isSuccessful()) {
                        final Token token = response.body();
                        TokenHelper.manager().fromToken(token);
                        authenticated = true;
                    } else {
                        Log.e(TAG, response.message());
                        // revoke access / sign out
                        UserHelper.manager().removeEmail();
                        TokenHelper.manager().revokeToken();
                        authenticated = false;
                    }
                } catch (IOException e) {
                    Log.e(TAG, e.getMessage());
                    // no answer from the server: keep the session and continue as when offline
                    authenticated = true;
                }
            } else {
                // no network
                authenticated = true;
            }

            return authenticated;
        }

        @Override
        protected void onPostExecute(Boolean response) {
            // authenticated or offline
            if (response) {
                // Both tasks are queued on the serial executor behind UpdateLocalDB. FCMStarter
                // then leads to the backend sync, either directly or through the Play services
                // dialog.
                new FCMStarter().execute(SplashScreenActivity.this);
                // 6. Creating tags if not existing
                new CreateDefaultTagDict().execute(SplashScreenActivity.this);
            } else {
                // -> go to login
                NavigationHelper.manager().startActivity(LoginActivity.class);
            }
        }

    } // TokenCheck

    private class CreateDefaultTagDict extends AsyncTask<Context, Void, Tag> {

        @Override
        protected void onPreExecute() {
            Log.i(TAG, "Creating default tags...");
        }

        @Override
        protected Tag doInBackground(Context... contextArray) {
            // Reads the default tag dictionary from the backend; a failed or unsuccessful call
            // yields null.
            final Call<Tag> call = BatchHelper.manager().handlerServiceInterface.readDefaultTags();

            try {
                Response<Tag> response = call.execute();
                if (response.isSuccessful()) {
                    final Tag tag = response.body();
                    Log.d(TAG, tag.toString());

                    return tag;

                } else {
                    Log.d(TAG, response.message() + "");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Tag response) {

            // Both operands are evaluated, but the body runs only when a tag arrived and no set is
            // stored yet, so an existing user set is never overwritten.
            if (response != null & UserHelper.manager().getSet().isEmpty()) {
                Log.d(TAG, "create dictionary " + response.toString() + "/" + response.dict.keySet() + "/" + UserHelper.manager().getSet());
                UserHelper.manager().putSet(response.dict.keySet());
            }
        }

    } // CreateDefaultTagDict

    /**
     * Static, so it holds no reference to the splash activity; it is started after the home screen
     * has been opened.
     */
    private static class ReAnalyzePendingBatches extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... backgrounds) {
            reAnalyzePendingBatches();
            return null;
        }

        private void reAnalyzePendingBatches() {
            final List<Batch> data = new Select().from(Batch.class).where("localState == 'RE_ANALYZING'")
                    .execute();

            Log.i(TAG, data.size() + " Batches need to be re-analyzed...");

            // Each batch left in RE_ANALYZING by an earlier run is handed to BatchHelper again.
            for (Batch fd : data) {
                BatchHelper.manager().triggerBatchReAnalysis(fd);
            }
        }
    }

    private class FCMStarter extends AsyncTask<BaseActivity, Boolean, Integer> {

        @Override
        protected void onPreExecute() {
            mTextSwitcher.setText(getString(R.string.init_fcm));
        }

        @Override
        protected Integer doInBackground(BaseActivity... activities) {
            // More than one argument is rejected; the caller passes exactly the splash activity.
            if (activities.length > 1) {
                throw new IllegalArgumentException("Only one argument is supported.");
            }

            boolean isDeviceSupportsADM = ADMHelper.manager().isDeviceSupportsADM();
            Log.v(TAG, "isDeviceSupportsADM = " + isDeviceSupportsADM);

            // Check for ADM - if available, we don't need to use FCM
            if (isDeviceSupportsADM) {
                // Returning null skips FCM entirely, and onPostExecute then goes straight to the
                // backend sync.
                return null;
            }

            BaseActivity activity = activities[0];
            FcmHelper.manager().init(activity);
            Integer fcmStatusCode = FcmHelper.manager().startFCM();
            return fcmStatusCode;
        }

        @Override
        protected void onPostExecute(Integer playServicesAvailable) {
            // The update dialog appears only when there is a status code, FCM has not been turned
            // off by the user, and that code does not count as Play services being available.
            // Otherwise syncing starts at once. For example, on an ADM device the null code leads
            // straight to startBackendSyncer.
            if (playServicesAvailable != null && !UserHelper.manager().isFCMDisabled() && !FcmHelper.isPlayServicesAvailable(playServicesAvailable)) {
                PlayServiceUpdateDialogFragment.create(playServicesAvailable).show(getSupportFragmentManager(),
                        "PlayServiceUpdateDialog"
                );
            } else {
                startBackendSyncer();
            }
        }// onPostExecute
    } // FCMStarter
}
