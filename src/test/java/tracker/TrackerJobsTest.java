package tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import app.platform.LibraryVersion;
import app.platform.LibraryVersionSet;
import app.platform.VersionRegistry;
import app.tracker.jobs.InstallJob;
import backend.Backend;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import backend.routes.TrackerRoutes;
import events.InstallEvent;
import execution.ExecutionScope;
import scheduling.JobPolicy;
import testing.TestBackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

import com.ixravel.base.BaseApplication;

/**
 * The tracker as the application starts it (BaseApplication.onCreate, the class the manifest
 * names): the install goes out once, retried while the endpoint fails; identity links, updates
 * and sessions go through their queues to the tracker's endpoint. The application is created
 * lazily, after the stand-in runs, as on a phone the server is there before the app starts.
 */
@RunWith(testing.AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TrackerJobsTest {
    private Backend backend;
    private Application app;

    @Before
    public void setUp() {
        backend = TestBackend.get();
        JobContext.retryBaseMillis = 20L;
        TrackerRoutes.failNext = 0;
    }

    /** Starts the application as a phone does; its onCreate starts the tracker. */
    private Tracker startApp() {
        app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BaseApplication);
        Tracker tracker = Tracker.getInstance();
        assertSame(app, tracker.state.context);
        return tracker;
    }

    @After
    public void tearDown() {
        TrackerRoutes.failNext = 0;
        if (Tracker.getInstance() != null) Tracker.getInstance().stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // the tracker's retries wait on the (Robolectric) clock: let it run
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** What the stand-in kept of one action from this device. */
    private List<JsonObject> sent(String action, String deviceId) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (backend) {
            JsonArray all = TrackerRoutes.received(backend, action);
            for (JsonElement e : all) {
                if (deviceId.equals(e.getAsJsonObject().get("device_id").getAsString())) out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private int attempts(String action) {
        int n = 0;
        synchronized (backend.received) {
            for (Backend.Request r : backend.received) if (r.path.equals("/tracker/v1/" + action)) n++;
        }
        return n;
    }

    @Test
    public void installIsSentOnceAndRetriedWhileTheEndpointFails() throws Exception {
        int before = attempts("install");
        TrackerRoutes.failNext = 2;
        Tracker tracker = startApp();
        String device = tracker.state.getDeviceId();

        waitFor(() -> sent("install", device).size() == 1);
        JsonObject install = sent("install", device).get(0);
        assertEquals("install", install.get("action").getAsString());
        assertEquals(app.getPackageName(), install.get("app_id").getAsString());
        assertTrue(install.getAsJsonObject("data").has("os_version"));
        // the advertising-id and app-set-id jobs ran first and filled their ids from the stand-ins
        assertEquals(AdvertisingIdClient.getAdvertisingIdInfo(app).getId(), install.getAsJsonObject("data").get("adid").getAsString());
        assertEquals(tracker.state.appSetId, install.getAsJsonObject("data").get("app_set_id").getAsString());
        assertEquals(36, tracker.state.appSetId.length());
        // no HMS Core here: the Huawei advertising-id job completes without an id
        assertFalse(install.getAsJsonObject("data").has("huawei_adid"));
        for (BaseJob job : tracker.jobs) {
            if (job.name.endsWith("AdvertisingId") || job.name.endsWith("AppSetId")) assertTrue(job.name, job.completed);
        }
        // two failed attempts, then the one that got through
        assertEquals(3, attempts("install") - before);
        waitFor(() -> tracker.state.events.contains(InstallEvent.InstallSent));
        assertTrue(tracker.state.isInstalled());
        assertTrue(tracker.state.queue(JobContext.INSTALL).isEmpty());
        assertTrue(tracker.state.events.contains(InstallEvent.InstallStarted));

        // the next start of the app sends no second install
        int after = attempts("install");
        InstallJob again = new InstallJob(InstallJob.installJobName, TrackerConstants.DEFAULT_TAGS,
                JobPolicy.OneShot, ExecutionScope.Worker, InstallJob.installJobTracker);
        assertTrue(again.run(new JobContext(app)).complete);
        assertEquals(after, attempts("install"));
        assertEquals(1, sent("install", device).size());
    }

    @Test
    public void identityLinksUpdatesAndSessionsGoThroughTheirQueues() throws Exception {
        Tracker tracker = startApp();
        String device = tracker.state.getDeviceId();
        waitFor(() -> tracker.state.isInstalled());

        // while the endpoint fails the identity link waits in its queue
        TrackerRoutes.failNext = 1000;
        int tries = attempts("identityLink");
        tracker.registerIdentityLink("customer_id", "c-42");
        waitFor(() -> attempts("identityLink") > tries);
        assertEquals(1, tracker.state.queue(JobContext.IDENTITY_LINK).size());
        assertTrue(sent("identityLink", device).isEmpty());
        TrackerRoutes.failNext = 0;
        waitFor(() -> sent("identityLink", device).size() == 1);
        assertEquals("c-42", sent("identityLink", device).get(0).getAsJsonObject("data").get("customer_id").getAsString());
        waitFor(() -> tracker.state.queue(JobContext.IDENTITY_LINK).isEmpty());

        tracker.sendUpdate("language", "en");
        waitFor(() -> sent("update", device).size() == 1);
        assertEquals("en", sent("update", device).get(0).getAsJsonObject("data").get("language").getAsString());

        // sessions follow the app's activities: resume when the first starts, pause when the last stops
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).create().start();
        waitFor(() -> sent("session", device).size() == 1);
        screen.stop();
        waitFor(() -> sent("session", device).size() == 2);
        assertEquals("resume", sent("session", device).get(0).getAsJsonObject("data").get("state").getAsString());
        assertEquals("pause", sent("session", device).get(1).getAsJsonObject("data").get("state").getAsString());
        waitFor(() -> tracker.state.queue(JobContext.SESSION).isEmpty());
    }

    /** The user agent's library versions read while another thread registers one more. */
    @Test
    public void versionsRegisteredMeanwhileLeaveTheDescriptionWhole() throws Exception {
        VersionRegistry registry = new VersionRegistry(0);
        for (int i = 0; i < 200; i++) registry.registeredVersions.add(new LibraryVersion("lib" + i, "1"));
        LibraryVersionSet set = new LibraryVersionSet(Collections.singleton(new LibraryVersion("app", "1")), registry);
        Thread registrar = new Thread(() -> {
            LibraryVersion late = new LibraryVersion("late", "1");
            while (!Thread.currentThread().isInterrupted()) {
                synchronized (registry.registeredVersions) {
                    if (!registry.registeredVersions.add(late)) registry.registeredVersions.remove(late);
                }
            }
        });
        registrar.start();
        try {
            for (int i = 0; i < 2000; i++) assertTrue(set.getDescription().startsWith("app/1 "));
        } finally {
            registrar.interrupt();
            registrar.join();
        }
    }
}
