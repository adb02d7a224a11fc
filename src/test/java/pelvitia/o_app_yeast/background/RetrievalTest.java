package pelvitia.o_app_yeast.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

import pelvitia.o_app_yeast.AppHarness;
import pelvitia.o_app_yeast.AppTestRunner;
import pelvitia.o_app_yeast.activities.LoginActivity;
import pelvitia.o_app_yeast.events.BatchCompleteEvent;
import pelvitia.o_app_yeast.events.NetworkErrorEvent;
import pelvitia.o_app_yeast.events.SetFavouriteEvent;
import pelvitia.o_app_yeast.network.models.handler.Batch;
import pelvitia.o_app_yeast.network.models.handler.ComputeMethod;
import pelvitia.o_app_yeast.network.models.handler.LocalState;
import pelvitia.o_app_yeast.network.models.handler.PrimaryBatch;
import pelvitia.o_app_yeast.network.models.handler.State;
import pelvitia.o_app_yeast.network.models.handler.Task;
import pelvitia.o_app_yeast.utils.BusHelper;
import pelvitia.o_app_yeast.utils.FileDirHelper;
import pelvitia.o_app_yeast.utils.NetworkUtils;
import pelvitia.o_app_yeast.utils.TaskImageUtil;

/** J36 (results fetched in the background after an upload) and the task rules of NetworkService and BaseBackendTask. */
@RunWith(AppTestRunner.class)
public class RetrievalTest {

    private AppHarness h;

    @Before
    public void setUp() throws Exception {
        BusHelper.manager().removeAllStickyEvents();
        h = new AppHarness();
    }

    @After
    public void tearDown() {
        h.close();
    }

    /** An upload as the counter and details screens send it; the posted tasks run in NetworkService, the delayed reads follow. */
    @Test
    public void uploadedBatchIsRetrievedAndCompleted() throws Exception {
        h.launch().signIn("brewer@example.com", "hops");
        Batch batch = new Batch();
        batch.name = "Riesling tank 3";
        batch.method = ComputeMethod.WINE_MANUAL_CNT;
        batch.save();
        NetworkUtils.createBatch(batch);
        File capture = new File(FileDirHelper.manager().getExternalStorage(), "oculyzeBB2/images/capture.jpg");
        capture.getParentFile().mkdirs();
        Files.copy(new File("src/test/resources/micrograph.png").toPath(), capture.toPath());
        Task task = new Task(batch, capture.getPath());
        task.man_count = Map.of("countAlive", 30, "countDead", 10, "countOther", 0, "countTotal", 40);
        task.save();
        NetworkUtils.createManualTask(task, 0);

        // The upload waits for the batch's backend id (a rerun 10 s later); the details (UPLOAD_COMPLETE) follow.
        h.waitUntil(() -> task.externalId != null || advance(h, 10), 20000);
        h.advance(Duration.ofSeconds(5));
        batch.state = State.UPLOAD_COMPLETE;
        batch.save();
        NetworkUtils.updateBatch(batch);
        assertEquals(null, task.result_jpeg);
        // 30 s after the upload the task and the batch are read (in either order), then the result image.
        h.waitUntil(() -> task.result_jpeg != null || advance(h, 1), 30000);
        h.waitUntil(() -> BusHelper.manager().getStickyEvent(BatchCompleteEvent.class) != null || advance(h, 5), 20000);

        Batch done = Batch.load(Batch.class, batch.getId());
        Task read = Task.load(Task.class, task.getId());
        assertEquals(State.RESULT_READY, done.state);
        assertEquals(40, ((Number) read.result_stat.get("countTotal")).intValue());
        File image = new File(TaskImageUtil.getImagePath(done, read));
        assertEquals("result_" + task.getId() + ".jpg", image.getName());
        assertTrue(image.length() > 1000);
        // The batch's date comes from the leading seconds of its backend id.
        assertTrue(Math.abs(done.getDate().getTime() - System.currentTimeMillis()) < 120_000);
        assertEquals(Long.parseLong(done.externalId.substring(0, 8), 16) * 1000, done.getDate().getTime());
    }

    /** Against a closed port: a create is rerun 10 times, then its batch is NETWORK_ERROR; a favourite flip reverts. */
    @Test
    public void failingTasksAreRerunThenGiveUp() throws Exception {
        h.launch().waitFor(LoginActivity.class, 30000);
        h.server.stop();
        Batch batch = new Batch();
        batch.name = "Lager";
        batch.method = ComputeMethod.YEAST_2_CONC;
        batch.save();
        PrimaryBatch primary = new PrimaryBatch("Pils", System.currentTimeMillis());
        primary.externalId = "65c0b1a0e4b0a1b2c3d4e5f6";
        primary.isFavourite = true; // the user's flip, sent by the task
        primary.save();
        NetworkUtils.createBatch(batch);
        NetworkUtils.setFavouritePrimaryBatch(primary);

        for (int rerun = 1; rerun < 10; rerun++) {
            h.settle(300).advance(Duration.ofSeconds(10));
            assertNotEquals("gave up at rerun " + rerun, LocalState.NETWORK_ERROR, Batch.load(Batch.class, batch.getId()).local_state);
        }
        h.settle(300).advance(Duration.ofSeconds(10)); // the tenth rerun fails too
        h.waitUntil(() -> BusHelper.manager().getStickyEvent(NetworkErrorEvent.class) != null, 10000);
        assertEquals(LocalState.NETWORK_ERROR, Batch.load(Batch.class, batch.getId()).local_state);
        h.waitUntil(() -> BusHelper.manager().getStickyEvent(SetFavouriteEvent.class) != null, 10000);
        PrimaryBatch reverted = PrimaryBatch.load(PrimaryBatch.class, primary.getId());
        assertFalse(reverted.isFavourite);
        assertEquals(LocalState.UPDATED, reverted.localState);
    }

    private static boolean advance(AppHarness h, int seconds) {
        h.settle(200).advance(Duration.ofSeconds(seconds));
        return false;
    }
}
