package pelvitia.o_app_yeast.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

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
import pelvitia.o_app_yeast.network.services.networkTasks.BaseBackendTask;
import pelvitia.o_app_yeast.network.services.networkTasks.CreateBatchBackendTask;
import pelvitia.o_app_yeast.network.services.networkTasks.SetFavouritePrimaryBatchBackendTask;
import pelvitia.o_app_yeast.utils.BusHelper;
import pelvitia.o_app_yeast.utils.FileDirHelper;
import pelvitia.o_app_yeast.utils.NetworkUtils;
import pelvitia.o_app_yeast.utils.TaskImageUtil;

/** Results fetched in the background after an upload, and the task rules of NetworkService and BaseBackendTask. */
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
        File capture = new File(FileDirHelper.manager().getExternalStorage(), "oculyzeBB2/images/capture.jpg");
        capture.getParentFile().mkdirs();
        Files.copy(new File("src/test/resources/micrograph.png").toPath(), capture.toPath());
        Task task = new Task(batch, capture.getPath());
        task.man_count = Map.of("countAlive", 30, "countDead", 10, "countOther", 0, "countTotal", 40);
        task.save();
        // The upload is posted first and waits for the batch's backend id (a rerun 10 s later); the details
        // (UPLOAD_COMPLETE) follow. The batch is posted last, so that no query here reloads it while it is being saved.
        NetworkUtils.createManualTask(task, 0);
        NetworkUtils.createBatch(batch);

        h.advanceUntil(() -> task.externalId != null, Duration.ofSeconds(10), 60000);
        h.advance(Duration.ofSeconds(5));
        batch.state = State.UPLOAD_COMPLETE;
        batch.save();
        NetworkUtils.updateBatch(batch);
        assertEquals(null, task.result_jpeg);
        // 30 s after the upload the task and the batch are read (in either order), then the result image.
        h.advanceUntil(() -> task.result_jpeg != null, Duration.ofSeconds(1), 60000);
        h.advanceUntil(() -> BusHelper.manager().getStickyEvent(BatchCompleteEvent.class) != null, Duration.ofSeconds(5), 60000);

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
        h.launch().waitFor(LoginActivity.class, 30000).waitForNetworkService();
        h.server.stop();
        Batch batch = new Batch();
        batch.name = "Lager";
        batch.method = ComputeMethod.YEAST_2_CONC;
        batch.save();
        PrimaryBatch primary = new PrimaryBatch("Pils", System.currentTimeMillis());
        primary.externalId = "65c0b1a0e4b0a1b2c3d4e5f6";
        primary.isFavourite = true; // the user's flip, sent by the task
        primary.save();
        Runs runs = new Runs();
        BusHelper.manager().register(runs);
        try {
            NetworkUtils.createBatch(batch);
            NetworkUtils.setFavouritePrimaryBatch(primary);

            // each rerun is posted 10 s (on the looper's clock) after the run before it failed
            for (int rerun = 1; rerun < 10; rerun++) {
                int posts = rerun + 1;
                h.advanceUntil(() -> runs.of(CreateBatchBackendTask.class) >= posts, Duration.ofSeconds(10), 30000);
                assertNotEquals("gave up at rerun " + rerun, LocalState.NETWORK_ERROR, Batch.load(Batch.class, batch.getId()).local_state);
            }
            // the tenth rerun fails too: the batch is marked and nothing runs again
            h.advanceUntil(() -> BusHelper.manager().getStickyEvent(NetworkErrorEvent.class) != null, Duration.ofSeconds(10), 30000);
            assertEquals(LocalState.NETWORK_ERROR, Batch.load(Batch.class, batch.getId()).local_state);
            h.advanceUntil(() -> BusHelper.manager().getStickyEvent(SetFavouriteEvent.class) != null, Duration.ofSeconds(10), 30000);
            h.advance(Duration.ofSeconds(10)).settle(300);
            assertEquals(11, runs.of(CreateBatchBackendTask.class));
            assertEquals(11, runs.of(SetFavouritePrimaryBatchBackendTask.class));
        } finally {
            BusHelper.manager().unregister(runs);
        }
        PrimaryBatch reverted = PrimaryBatch.load(PrimaryBatch.class, primary.getId());
        assertFalse(reverted.isFavourite);
        assertEquals(LocalState.UPDATED, reverted.localState);
    }

    /** Counts the posts of each backend task class on the bus: its first run and each rerun. */
    public static class Runs {
        private final Map<Class<?>, AtomicInteger> posts = new ConcurrentHashMap<>();

        @Subscribe
        public void onTask(BaseBackendTask task) {
            posts.computeIfAbsent(task.getClass(), c -> new AtomicInteger()).incrementAndGet();
        }

        int of(Class<?> task) {
            return posts.getOrDefault(task, new AtomicInteger()).get();
        }
    }
}
