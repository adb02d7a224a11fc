package pelvitia.o_app_yeast.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.amazon.device.messaging.ADM;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.time.Duration;
import java.util.List;

import pelvitia.o_app_yeast.AppHarness;
import pelvitia.o_app_yeast.AppTestRunner;
import pelvitia.o_app_yeast.events.BatchCompleteEvent;
import pelvitia.o_app_yeast.network.models.handler.Batch;
import pelvitia.o_app_yeast.network.models.handler.ComputeMethod;
import pelvitia.o_app_yeast.network.models.handler.LocalState;
import pelvitia.o_app_yeast.network.models.handler.State;
import pelvitia.o_app_yeast.network.models.handler.Task;
import pelvitia.o_app_yeast.push.adm.ADMHelper;
import pelvitia.o_app_yeast.push.adm.MyADMReceiver;
import pelvitia.o_app_yeast.utils.BusHelper;
import pelvitia.o_app_yeast.utils.NetworkUtils;

/** ADM pushes handled by MyADMListenerService and PushMessageProcessor, and ADM device registration. */
@RunWith(AppTestRunner.class)
public class PushTest {
    private static final String EMAIL = "brewer@example.com";

    private AppHarness h;

    @Before
    public void setUp() throws Exception {
        // Clears sticky events so that a BatchCompleteEvent or other sticky event left by an
        // earlier test cannot satisfy the waits below.
        BusHelper.manager().removeAllStickyEvents();
        h = new AppHarness();
        h.launch().signIn(EMAIL, "hops");
    }

    @After
    public void tearDown() {
        h.close();
    }

    @Test
    public void admRegistrationIsSentOnHomeAndOnRegisteredAndRemovedOnUnregistered() {
        // Home registers the device in the background, so the id is polled for and not read at
        // once.
        h.waitUntil(() -> h.server.deviceId(EMAIL) != null, 10000);
        assertEquals(ADMHelper.manager().getAmazonRegistrationId(), h.server.deviceId(EMAIL));

        ADM adm = new ADM(AppHarness.app());
        adm.startRegister(); // a new id from the ADM service reaches onRegistered
        // Checks for null first, because the new id arrives asynchronously through onRegistered.
        h.waitUntil(() -> adm.getRegistrationId() != null && adm.getRegistrationId().equals(h.server.deviceId(EMAIL)), 10000);
        assertEquals(adm.getRegistrationId(), ADMHelper.manager().getAmazonRegistrationId());

        adm.startUnregister();
        h.waitUntil(() -> h.server.deviceId(EMAIL) == null, 10000);
        assertTrue(h.server.log().stream().anyMatch(l -> l.startsWith("device-removed ")));
    }

    @Test
    public void measurementPushReadsTheBatchOrTaskAndNotifies() throws Exception {
        Batch batch = new Batch();
        batch.name = "Weizen";
        batch.method = ComputeMethod.YEAST_2_CONC;
        batch.save();
        NetworkUtils.createBatch(batch);
        // The pushes name the batch by its backend id, which createBatch fills in only after the
        // backend replies.
        h.waitUntil(() -> batch.externalId != null, 10000);
        NotificationManager nm = (NotificationManager) AppHarness.app().getSystemService(Context.NOTIFICATION_SERVICE);

        push("{\"batch\":\"" + batch.externalId + "\",\"message_type\":2}"); // another type: ignored
        push("{\"batch\":\"0badbadbadbadbadbadbad00\",\"message_type\":1}"); // a batch this device does not hold
        // Gives both ignored pushes time to be handled, so that the empty notification list means
        // they were dropped.
        h.settle(500);
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
        assertNotEquals(LocalState.UPDATED, batch.local_state);

        push("{\"batch\":\"" + batch.externalId + "\",\"message_type\":1}");
        h.waitUntil(() -> batch.local_state == LocalState.UPDATED && !shadowOf(nm).getAllNotifications().isEmpty(), 20000); // read by ReadBatchBackendTask
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Pelvitia", shadowOf(shown.get(0)).getContentTitle().toString());
        assertEquals("Measurement Weizen is ready", shadowOf(shown.get(0)).getContentText().toString());

        // The device uploaded a task whose results have not reached it yet: the push reads them, and the batch completes.
        Task task = new Task(batch, new File("src/test/resources/micrograph.png").getAbsolutePath());
        NetworkUtils.createTask(task, 0);
        h.waitUntil(() -> task.externalId != null, 20000);
        // Marking the batch UPLOAD_COMPLETE and sending it starts the delayed read that completes
        // the batch.
        batch.state = State.UPLOAD_COMPLETE;
        batch.save();
        NetworkUtils.updateBatch(batch);
        // the batch read UpdateBatchBackendTask schedules 30 s after the reply
        h.advanceUntil(() -> BusHelper.manager().getStickyEvent(BatchCompleteEvent.class) != null, Duration.ofSeconds(5), 60000);
        // Removes the event so that the wait below can only be met by the completion that the task
        // push causes.
        BusHelper.manager().removeStickyEvent(BatchCompleteEvent.class);
        // Resets the task to unfinished with no results, so that RESULT_READY and a countTotal can
        // only come from the push's read.
        task.state = State.IN_PROGRESS;
        task.result_stat = null;
        task.save();
        push("{\"batch\":\"" + batch.externalId + "\",\"task\":\"" + task.externalId + "\",\"message_type\":1}");
        h.waitUntil(() -> BusHelper.manager().getStickyEvent(BatchCompleteEvent.class) != null, 10000);
        // Reloads the task from the database to check the stored state and not only the fields in
        // memory.
        assertEquals(State.RESULT_READY, Task.load(Task.class, task.getId()).state);
        assertTrue(((Number) task.result_stat.get("countTotal")).intValue() > 0);
    }

    /** As ADM hands a message to the app: through the manifest's receiver, which passes it to MyADMListenerService. */
    private void push(String json) {
        // Sends the message as the intent ADM delivers, with the JSON under "message" and the
        // current time as a string under "timeStamp".
        new MyADMReceiver().onReceive(AppHarness.app(), new Intent("com.amazon.device.messaging.intent.RECEIVE")
                .putExtra("message", json).putExtra("timeStamp", String.valueOf(System.currentTimeMillis())));
    }
}
