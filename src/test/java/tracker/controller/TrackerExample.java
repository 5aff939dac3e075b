/*
 * Drives a TrackerController inside Robolectric as a host app would, then prints its state. It
 * builds the controller around a new TaskManager and InstanceState, registers its listeners,
 * starts an activity and drains the main looper. It then changes consent, ad-tracking limit and an
 * identity link on that same InstanceState, queues two events and reports a push open. Last, it
 * reads the profile, the instance data and the job queues by casting to their concrete types.
 */
package tracker.controller;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sdk.mobile.core.json.internal.JsonObject;
import sdk.mobile.core.task.manager.internal.TaskManager;
import sdk.mobile.tracker.datapoint.internal.DataPoints;
import sdk.mobile.tracker.datapoint.internal.InstanceData;
import sdk.mobile.tracker.event.internal.Event;
import sdk.mobile.tracker.privacy.internal.ConsentState;
import sdk.mobile.tracker.profile.internal.Profile;

/*! Plays the host app's part once and prints what the tracker then holds. Not a test: it asserts nothing,
 *  and runs only when named: mvn -B test -Dtest=TrackerExample */
@RunWith(RobolectricTestRunner.class)
public final class TrackerExample {

    @Test
    public void run() {
        final Application app = RuntimeEnvironment.getApplication();
        final TaskManager taskManager = new TaskManager(app);
        final InstanceState instance = new InstanceState();
        final TrackerController controller = new TrackerController(new ControllerConfig(
            app, taskManager, System.currentTimeMillis(), true, "5.0.0", "2026-08-01", "17",
            null, null, instance, null, false));
        // Listeners are registered before any activity starts, so they are already in place when
        // the activity below comes to the foreground.
        controller.registerListeners();

        // The app comes to the foreground: init runs and the install is posted to the main thread.
        Robolectric.buildActivity(Activity.class).setup();
        // Runs every task posted to the main looper so far; without this the posted install would
        // still be waiting when the profile is printed.
        shadowOf(Looper.getMainLooper()).idle();

        // The InstanceState handed to the config is changed in place here, after init has already
        // run.
        instance.setConsentState(ConsentState.GRANTED);
        instance.setAppLimitAdTracking(true);
        instance.getIdentityLinkStore().register("crm_id", "user-42");
        controller.queueEvent(JsonObject.parse("{\"event_name\":\"level_up\",\"event_data\":{\"level\":3}}"));
        controller.queueEvent(JsonObject.parse("{\"event_name\":\"purchase\",\"event_data\":{\"price\":0.99}}"));
        controller.onPushOpened("{\"campaign\":\"spring\"}", "message-1");

        // Both casts throw ClassCastException if the controller holds other types.
        final Profile profile = (Profile) controller.state;
        final InstanceData data = (InstanceData) ((DataPoints) controller.dataStore).instanceData();
        System.out.println("instance data: sdk " + data.sdkVersion + ", api level " + data.sdkApiLevel
            + ", modules " + data.modules + ", install id " + data.installId + ", consent " + data.consent
            + ", identity links " + data.identityLinks);
        System.out.println("profile: init complete " + profile.init().isComplete()
            + ", install sent at " + profile.install().getLastSentTimeMillis()
            + ", consent " + profile.consent().getState()
            + ", app limit ad tracking " + profile.install().isAppLimitAdTracking()
            + ", identity links " + profile.install().getIdentityLinks()
            + ", opened push messages " + profile.messaging().openedMessageIds);
        // Session entries print only their type, while the event queue below also prints each
        // event's data.
        for (final Event event : profile.session().events) {
            System.out.println("session queue: " + event.type);
        }
        for (final Event event : profile.events().events) {
            System.out.println("event queue: " + event.type + " " + event.data);
        }
        // Shows how many jobs each of the three queues holds once all the calls above have
        // returned.
        System.out.println("job queues: install " + controller.installQueue.size()
            + ", link " + controller.linkQueue.size() + ", event " + controller.eventQueue.size());
    }
}
