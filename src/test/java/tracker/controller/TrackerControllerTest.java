/*
 * Robolectric tests of TrackerController, one flow each, over a controller built the way the
 * tracker instance builds it, with a fresh TaskManager and InstanceState. setUp takes the
 * controller's profile, data points and instance data by casting its fields. It also takes the
 * init response held by the profile, which tests edit before refreshState or registerListeners so
 * the controller sees that server configuration. Most tests start with registerListeners, after
 * which the profile is loaded, and idle runs whatever was posted to the main looper. The install
 * quota schedule lives on EventType.Install, shared by every test, so tearDown clears it.
 */
package tracker.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Log;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import sdk.mobile.core.json.internal.JsonElement;
import sdk.mobile.core.json.internal.JsonElementApi;
import sdk.mobile.core.json.internal.JsonObject;
import sdk.mobile.core.json.internal.JsonObjectApi;
import sdk.mobile.core.task.manager.internal.ManagedRunnable;
import sdk.mobile.core.task.manager.internal.TaskManager;
import sdk.mobile.tracker.datapoint.internal.DataPoints;
import sdk.mobile.tracker.datapoint.internal.InstanceData;
import sdk.mobile.tracker.event.internal.Event;
import sdk.mobile.tracker.event.internal.EventType;
import sdk.mobile.tracker.event.internal.quota.Quota;
import sdk.mobile.tracker.event.internal.quota.QuotaSchedule;
import sdk.mobile.tracker.init.internal.InitResponse;
import sdk.mobile.tracker.notification.NotificationParams;
import sdk.mobile.tracker.privacy.internal.ConsentState;
import sdk.mobile.tracker.privacy.internal.PrivacyProfile;
import sdk.mobile.tracker.privacy.internal.PrivacyProfileManager;
import sdk.mobile.tracker.profile.internal.Profile;
import sdk.mobile.tracker.referrer.Referrer;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/*! One test a job of the controller, built and loaded as the tracker instance does. */
@RunWith(RobolectricTestRunner.class)
public final class TrackerControllerTest {

    private TaskManager taskManager;
    private InstanceState instance;
    private TrackerController controller;
    private Profile profile;
    private DataPoints dataPoints;
    private InstanceData instanceData;
    private InitResponse response;

    @Before
    public void setUp() {
        taskManager = new TaskManager(RuntimeEnvironment.getApplication());
        instance = new InstanceState();
        final JsonObjectApi wrapper = JsonObject.build();
        ((JsonObject) wrapper).setString("name", "unity");
        // Positional arguments: start time 1000, first start, SDK version, build date and
        // protocol, wrapper JSON {"name":"unity"}, extension "ext", the shared instance state,
        // default device ID "default-device", and sleep off.
        controller = new TrackerController(new ControllerConfig(
            RuntimeEnvironment.getApplication(), taskManager, 1000L, true, "5.0.0", "2026-08-01", "17",
            wrapper, "ext", instance, "default-device", false));
        profile = (Profile) controller.state;
        dataPoints = (DataPoints) controller.dataStore;
        instanceData = (InstanceData) dataPoints.instanceData();
        response = profile.init().getResponse();
    }

    @After
    public void tearDown() {
        EventType.Install.quotaSchedule = null;
    }

    private static JsonObjectApi json(final String text) {
        return JsonObject.parse(text);
    }

    /**
     * Returns null for a missing key, otherwise the element's string form, so booleans and numbers
     * come back as text such as "true".
     */
    private static String value(final JsonObjectApi object, final String key) {
        final JsonElementApi element = object.getJsonElement(key, false);
        return element == null ? null : ((JsonElement) element).asString();
    }

    /**
     * Runs every task currently queued on the main looper; tests call it after steps that post
     * work there rather than running it inline.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<Event> sessionEvents() {
        return profile.session().events;
    }

    @Test
    public void constructStampsTheSdkIntoTheInstanceData() {
        assertEquals("5.0.0", instanceData.sdkVersion);
        assertEquals("2026-08-01", instanceData.sdkBuildDate);
        assertEquals("17", instanceData.sdkProtocol);
        assertEquals("18", instanceData.sdkApiLevel);
        assertEquals("{\"name\":\"unity\"}", String.valueOf(instanceData.sdkWrapper));
        // The extension "ext" from the config comes first, followed by the controller's own module
        // names.
        assertEquals("[\"ext\",\"engagement\",\"datapoints\",\"deeplinks\",\"consent\"]", String.valueOf(instanceData.modules));
    }

    @Test
    public void loadReconcilesTheInstanceIntoTheProfileAndRunsTheQueues() {
        // Set before the profile loads, so registerListeners has to reconcile them into the
        // install profile.
        instance.getCustomDeviceIdStore().register("email", "a@b.c");
        instance.getIdentityLinkStore().register("crm", "42");
        instance.setConsentState(ConsentState.GRANTED);

        controller.registerListeners();

        assertTrue(profile.isLoaded());
        assertEquals("a@b.c", profile.install().getCustomDeviceIds().getString("email", null));
        // The identity link job was queued by the reconcile and run by runAllQueues.
        assertEquals("42", profile.install().getIdentityLinks().getString("crm", null));
        assertTrue(controller.linkQueue.isEmpty());
        assertEquals(ConsentState.GRANTED, profile.consent().getState());
        // The config's default device ID becomes the device ID, and an install ID is assigned.
        assertEquals("default-device", instanceData.deviceId);
        assertNotNull(instanceData.installId);
        assertTrue(((PrivacyProfileManager) controller.consentStore).listeners.contains(controller));
    }

    @Test
    public void hostStartRunsInitAndInstallAndBackgroundEndsTheSession() {
        controller.registerListeners();
        // setup() takes the activity through start and resume, moving the app to the foreground;
        // idle then lets init and the install run.
        final ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        idle();

        assertTrue(profile.init().isComplete());
        assertTrue(profile.install().getLastSentTimeMillis() > 0L);

        controller.queueEvent(json("{\"event_name\":\"open\"}"));
        activity.pause().stop();

        // The event after the install opens the session, and stopping the only activity sends the
        // app to the background and ends it, giving two session events.
        assertEquals(2, sessionEvents().size());
        assertEquals(EventType.SessionBegin, sessionEvents().get(0).type);
        assertEquals(EventType.SessionEnd, sessionEvents().get(1).type);
    }

    @Test
    public void consentReachesTheDataPointsAndTheGdprProfile() {
        // Consent is enabled and required in the init response, and a _gdpr profile blocks adid,
        // so adid stays blocked until consent is granted.
        response.privacy.consent.enabled = true;
        response.privacy.consent.required = true;
        instance.getPrivacyProfiles().add(new PrivacyProfile("_gdpr", new String[] {"adid"}, new EventType[0]));
        controller.registerListeners();
        assertTrue(dataPoints.blockedGuids.contains("adid"));

        // In seconds, the unit the consent time is stamped in.
        final long before = System.currentTimeMillis() / 1000L;
        instance.setConsentState(ConsentState.GRANTED);

        assertEquals(ConsentState.GRANTED, profile.consent().getState());
        assertEquals("true", value(instanceData.consent, "required"));
        assertTrue(Long.parseLong(value(instanceData.consent, "time")) >= before);
        assertFalse(dataPoints.blockedGuids.contains("adid"));

        // Declining removes the time stamp and blocks adid again.
        instance.setConsentState(ConsentState.DECLINED);
        assertNull(value(instanceData.consent, "time"));
        assertTrue(dataPoints.blockedGuids.contains("adid"));
    }

    @Test
    public void appLimitAdTrackingIsStoredAndEnablesTheAlatProfile() {
        // An _alat profile blocks adid only while the app limits ad tracking.
        instance.getPrivacyProfiles().add(new PrivacyProfile("_alat", new String[] {"adid"}, new EventType[0]));
        controller.registerListeners();
        assertFalse(dataPoints.blockedGuids.contains("adid"));

        instance.setAppLimitAdTracking(true);

        assertTrue(profile.install().isAppLimitAdTracking());
        assertEquals(Boolean.TRUE, dataPoints.stateData().appLimitAdTracking);
        assertTrue(dataPoints.blockedGuids.contains("adid"));
        // The limit reached the install profile through the install queue, which is drained again.
        assertTrue(controller.installQueue.isEmpty());
    }

    @Test
    public void registeredValuesReachTheProfileAndInstanceData() {
        controller.registerListeners();

        // Registered after loading, so each store's change has to reach the profile and instance
        // data at once.
        instance.getIdentityLinkStore().register("crm", "42");
        instance.getIdentityLinkStore().register("count", 7);
        instance.getCustomDeviceIdStore().register("email", "a@b.c");
        instance.getDeeplinkPrefetchStore().register("path", "/offer");

        assertEquals("42", profile.install().getIdentityLinks().getString("crm", null));
        // Only string identity links are processed.
        assertNull(profile.install().getIdentityLinks().getJsonElement("count", true));
        assertEquals("a@b.c", profile.install().getCustomDeviceIds().getString("email", null));
        assertEquals("/offer", instanceData.deeplinkPrefetch.getString("path", null));
    }

    @Test
    public void privacyDisabledIsMirroredAndEnablingRestartsInit() {
        controller.registerListeners();
        response.privacy.profileNames = new String[] {"_gdpr"};
        response.privacy.consent.enabled = true;
        response.privacy.consent.required = true;

        // After refreshState with these settings and no consent answer, the instance mirrors
        // privacy as disabled and init is no longer complete; granting consent reverses both.
        controller.refreshState();
        assertTrue(instance.privacyDisabled);
        assertFalse(profile.init().isComplete());

        instance.setConsentState(ConsentState.GRANTED);
        assertFalse(instance.privacyDisabled);
        assertTrue(profile.init().isComplete());
    }

    @Test
    public void refreshStateAndApplyConfigCopyIntoTheDataPoints() {
        controller.applyConfig();
        final PrivacyProfileManager manager = (PrivacyProfileManager) controller.consentStore;
        // applyConfig hands the data points the manager's own lists, so later manager changes show
        // there with no copying.
        assertSame(manager.blockedGuids, dataPoints.blockedGuids);
        assertSame(manager.blockedEventTypes, dataPoints.blockedEventTypes);

        controller.registerListeners();
        // Before any throttle setting the interval is -1.
        assertEquals(-1L, controller.throttle.intervalMillis);
        assertTrue(dataPoints.deniedEventTypes.isEmpty());

        response.sessions.enabled = false;
        response.attribution.enabled = false;
        response.networking.throttlePerSecond = 1.5;
        response.networking.eventTypeLimits.put(EventType.Event, 2.0);
        response.general.deviceIdOverride = "override";
        response.privacy.basicHosts = new String[] {"basic.example"};
        // Expected: disabled sessions deny SessionBegin and SessionEnd, disabled attribution
        // denies GetAttribution, 1.5 per second becomes 1500, the Event limit 2.0 is set on
        // EventType.Event, and the override and basic hosts are copied.
        controller.refreshState();

        assertEquals(Arrays.asList(EventType.SessionBegin, EventType.SessionEnd, EventType.GetAttribution),
            dataPoints.deniedEventTypes);
        assertEquals(1500L, controller.throttle.intervalMillis);
        assertEquals(Double.valueOf(2.0), EventType.Event.rateLimit);
        assertEquals("override", instanceData.deviceIdOverride);
        assertEquals(Arrays.asList("basic.example"), dataPoints.basicHosts);

        // A blank override clears the device ID override to null rather than storing the space.
        response.general.deviceIdOverride = " ";
        controller.refreshState();
        assertNull(instanceData.deviceIdOverride);
    }

    @Test
    public void dailyQuotaFollowsTheScheduleAndPostsTheInstall() {
        controller.registerListeners();
        // Stores quota 4 at slot 1 so the test can see refreshDailyQuota reset them.
        profile.init().setComplete(true);
        profile.init().setQuotaId(4);
        profile.init().setQuotaIndex(1);

        // No schedule: no quota today resets the values.
        controller.refreshDailyQuota();
        assertEquals(0, profile.init().quotaId);
        assertEquals(0, profile.init().quotaIndex);
        idle();
        // Even with no quota, refreshing posts the install, which completes once the looper runs.
        assertTrue(controller.installTask.isCompleted());

        // Today as a yyyyMMdd integer in UTC, so the schedule below covers only today.
        final SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        final int today = Integer.parseInt(format.format(new Date()));
        // Quota 7 with two slots, 1 and 2, so the valid indexes are 0 and 1.
        EventType.Install.quotaSchedule = new QuotaSchedule(new Quota(7, today, today, new int[] {1, 2}));

        // A new quota ID restarts at slot 0.
        profile.init().setQuotaIndex(1);
        controller.refreshDailyQuota();
        assertEquals(7, profile.init().quotaId);
        // The stored ID 0 differs from 7, so the index restarts even though it was 1.
        assertEquals(0, profile.init().quotaIndex);

        // The same quota keeps its slot, and an index past the slots wraps to 0.
        profile.init().setQuotaIndex(1);
        controller.refreshDailyQuota();
        assertEquals(1, profile.init().quotaIndex);
        profile.init().setQuotaIndex(2);
        controller.refreshDailyQuota();
        // Index 2 equals the slot count of 2, so it wraps to 0.
        assertEquals(0, profile.init().quotaIndex);
    }

    @Test
    public void eventsAreQueuedAndSent() {
        controller.registerListeners();

        controller.queueEvent(json("{\"event_name\":\"first\"}"));
        controller.queueEvent(json("{\"event_name\":\"second\"}"));
        // Sends a named event now, with the referrer's attributes as its data.
        controller.sendEvent("purchase", 1700000000L, new Referrer(json("{\"campaign\":\"spring\"}")));

        final List<Event> events = profile.events().events;
        assertEquals(3, events.size());
        assertEquals("second", events.get(1).data.getString("event_name", null));
        final JsonObjectApi sent = events.get(2).data;
        assertEquals("purchase", sent.getString("event_name", null));
        // event_data is the referrer attributes with the given time added, compared as serialized
        // text.
        assertEquals("{\"campaign\":\"spring\",\"time\":1700000000}", value(sent, "event_data"));
        // Both paths go through the event queue, and it is drained.
        assertTrue(controller.eventQueue.isEmpty());
    }

    @Test
    public void pushOpensAreFilteredAndSettingsStored() {
        controller.registerListeners();

        // These are rejected: blank data, empty-object data, and an empty message ID.
        controller.onPushOpened(" ", "m0");
        controller.onPushOpened("{}", "m0");
        controller.onPushOpened("{\"a\":1}", "");
        for (int i = 1; i <= 6; i++) {
            controller.onPushOpened("{\"a\":1}", "m" + i);
        }
        // m6 is already among the opened IDs, so this repeat is dropped; six events remain, one
        // for each of m1 to m6.
        controller.onPushOpened("{\"a\":1}", "m6");

        assertEquals(6, profile.events().events.size());
        // The opened ID list keeps the five most recent, so m1 has been pushed out.
        assertEquals("[\"m2\",\"m3\",\"m4\",\"m5\",\"m6\"]", profile.messaging().openedMessageIds.toString());

        // Push settings go into the install profile's notification state through the message
        // queue, which is drained.
        controller.queuePushTask(new NotificationParams(json("{\"enabled\":true}")));
        assertEquals("{\"enabled\":true}", profile.install().getNotificationState().settings.toString());
        assertTrue(controller.messageQueue.isEmpty());
    }

    @Test
    public void attributesAndCustomDataAreMergedAndStored() {
        controller.registerListeners();
        controller.mergeAttributes(json("{\"a\":1,\"b\":1}"));
        controller.mergeAttributes(json("{\"b\":2,\"c\":3}"));
        controller.mergeCustomData(json("{\"x\":1}"));
        controller.mergeCustomData(json("{\"x\":2}"));

        // Attributes merge by key, with b taking its later value 2; custom data ends with x at 2.
        assertEquals("{\"a\":1,\"b\":2,\"c\":3}", profile.install().attributes.toString());
        assertEquals("{\"x\":2}", profile.messaging().customData.toString());
    }

    @Test
    public void sessionCheckWaitsForInstallAndCancelsOnResume() {
        // Started before the profile loads, the activity brings the app to the foreground without init.
        final ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        controller.registerListeners();

        // The install has not run, so this event cannot begin a session yet.
        controller.queueEvent(json("{}"));
        assertTrue(sessionEvents().isEmpty());

        // Foregrounding after the load lets init and the install run once the looper idles.
        controller.onStartChange(true);
        idle();
        // The sent install runs the session check that the event before it could not.
        assertEquals(EventType.SessionBegin, sessionEvents().get(0).type);
        controller.queueEvent(json("{}"));
        controller.queueEvent(json("{}"));
        // Later events join the open session instead of starting another.
        assertEquals(1, sessionEvents().size());

        // A resume check while the session job runs cancels it.
        final boolean[] startedAfterResume = {true};
        // Runs while the session job is adding its end event; startSession(true) here stands for a
        // resume arriving mid-job, and the flag records whether the session task is still started
        // afterwards.
        profile.session().addListener((event, type) -> {
            controller.startSession(true);
            startedAfterResume[0] = controller.sessionTask.isStarted();
        });
        activity.pause().stop();
        assertEquals(EventType.SessionEnd, sessionEvents().get(1).type);
        assertFalse(startedAfterResume[0]);
    }

    @Test
    public void crashInManagedWorkIsLogged() {
        ShadowLog.clear();
        // A ManagedRunnable that throws; the error must be logged, and because idle returns
        // normally, the exception does not escape the looper.
        taskManager.mainThread.handler.post(new ManagedRunnable(taskManager, () -> {
            throw new IllegalStateException("boom");
        }));
        idle();

        boolean logged = false;
        for (final ShadowLog.LogItem item : ShadowLog.getLogs()) {
            logged |= item.type == Log.ERROR && item.msg.contains("UncaughtException");
        }
        assertTrue(logged);
    }

    @Test
    public void queuedJobWaitsBehindAnUnfinishedHead() {
        controller.registerListeners();
        // The install cannot run before init, so the limit job waits behind it.
        controller.installQueue.offer(controller.installTask);
        controller.queueInstall(true);
        assertFalse(profile.install().isAppLimitAdTracking());

        // Foregrounding runs init, then the head install, then the limit job, which leaves the
        // queue empty.
        controller.onStartChange(true);

        assertTrue(controller.installQueue.isEmpty());
        assertTrue(profile.install().isAppLimitAdTracking());
    }
}
