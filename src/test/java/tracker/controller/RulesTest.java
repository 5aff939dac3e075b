/*
 * Robolectric tests pinning down rules the controller's jobs rely on: how JSON diff and join treat
 * keys, how the privacy profile manager builds its blocked lists and decides it is disabled, that
 * quota schedules match dates inclusively, that InstanceState notifies only on a change, and that
 * every stored profile value is read back by a freshly loaded Profile.
 */
package tracker.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sdk.mobile.core.json.internal.JsonObject;
import sdk.mobile.core.json.internal.JsonObjectApi;
import sdk.mobile.core.task.manager.internal.TaskManager;
import sdk.mobile.tracker.event.internal.EventType;
import sdk.mobile.tracker.event.internal.quota.Quota;
import sdk.mobile.tracker.event.internal.quota.QuotaSchedule;
import sdk.mobile.tracker.notification.internal.NotificationState;
import sdk.mobile.tracker.privacy.internal.ConsentState;
import sdk.mobile.tracker.privacy.internal.PrivacyProfile;
import sdk.mobile.tracker.privacy.internal.PrivacyProfileManager;
import sdk.mobile.tracker.profile.internal.MainProfile;
import sdk.mobile.tracker.profile.internal.Profile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/*! The rules the controller's jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public final class RulesTest {

    @Test
    public void jsonJoinOverwritesAndDiffKeepsOnlyNewOrChanged() {
        // diff against incoming keeps a, changed from 1 to 2, and d, which is new; b is an equal
        // nested object and c an equal string, so both drop out.
        final JsonObjectApi stored = JsonObject.parse("{\"a\":1,\"b\":{\"x\":1},\"c\":\"same\"}");
        final JsonObjectApi incoming = JsonObject.parse("{\"a\":2,\"b\":{\"x\":1},\"c\":\"same\",\"d\":true}");

        assertEquals("{\"a\":2,\"d\":true}", stored.diff(incoming).toString());

        // join overwrites a, keeps b and c in place and appends d, after which nothing differs and
        // diff is empty.
        stored.join(incoming);
        assertEquals("{\"a\":2,\"b\":{\"x\":1},\"c\":\"same\",\"d\":true}", stored.toString());
        assertEquals("{}", stored.diff(incoming).toString());
    }

    @Test
    public void privacyManagerBlocksTheUnionOfEnabledProfilesAndDisablesOnNamedOnes() {
        final PrivacyProfileManager manager =
            new PrivacyProfileManager(new TaskManager(RuntimeEnvironment.getApplication()));
        final List<String> calls = new ArrayList<>();
        manager.listeners.add(() -> calls.add("update"));
        // Kept to check below that the manager updates this same list instance rather than
        // replacing it.
        final List<String> guids = manager.blockedGuids;

        manager.registerProfile(new PrivacyProfile("a", new String[] {"adid", "imei"}, new EventType[] {EventType.Install}));
        manager.registerProfile(new PrivacyProfile("b", new String[] {"adid", "mac"}, new EventType[0]));
        manager.setProfileEnabled("a", true);
        manager.setProfileEnabled("b", true);
        // The union keeps first-seen order and one copy of each: a gives adid and imei, and b adds
        // only mac. Only a blocks Install.
        assertEquals(Arrays.asList("adid", "imei", "mac"), manager.getBlockedGuids());
        assertEquals(Arrays.asList(EventType.Install), manager.getBlockedEventTypes());

        manager.setProfileEnabled("a", false);
        // Disabling a drops imei, but adid stays because b still blocks it.
        assertEquals(Arrays.asList("adid", "mac"), manager.getBlockedGuids());
        assertSame(guids, manager.getBlockedGuids());

        // An enabled name disables only once it is one of the init response's names, registered or not.
        manager.setProfileEnabled("_gdpr", true);
        assertFalse(manager.isDisabled());
        manager.setProfileNames(Arrays.asList("_gdpr"));
        assertTrue(manager.isDisabled());
        manager.setProfileEnabled("b", false);
        manager.setProfileEnabled("_gdpr", false);
        assertFalse(manager.isDisabled());
        // Listeners are told only twice across every call above, not once per setProfileEnabled.
        assertEquals(Arrays.asList("update", "update"), calls);
    }

    @Test
    public void quotaScheduleHoldsItsDatesInclusive() {
        // Quota takes an ID, first and last dates as yyyyMMdd integers, and its slots; both end
        // dates belong to the quota.
        final Quota spring = new Quota(1, 20260301, 20260331, new int[] {1});
        final Quota april = new Quota(2, 20260401, 20260401, new int[] {1});
        final QuotaSchedule schedule = new QuotaSchedule(spring, april);

        assertSame(spring, schedule.getQuota(20260301));
        assertSame(spring, schedule.getQuota(20260331));
        assertSame(april, schedule.getQuota(20260401));
        // The days just outside both quotas, and any date in an empty schedule, give null.
        assertNull(schedule.getQuota(20260228));
        assertNull(schedule.getQuota(20260402));
        assertNull(new QuotaSchedule().getQuota(20260301));
    }

    @Test
    public void instanceStateTellsItsListenersOnlyOnAChange() {
        final InstanceState state = new InstanceState();
        final List<String> calls = new ArrayList<>();
        state.consentListeners.add(choice -> calls.add(choice.name()));
        state.limitAdTrackingListeners.add(new ControllerApi() {
            @Override
            public void applyConfig() {
            }

            @Override
            public void queueInstall(final boolean isOptoutInstall) {
                calls.add("limit " + isOptoutInstall);
            }
        });

        // Expected calls: NOT_ANSWERED equals the start value and the second GRANTED repeats it,
        // so consent gives one call; limit-ad-tracking gives false then true, with the repeated
        // false dropped.
        state.setConsentState(ConsentState.NOT_ANSWERED);
        state.setConsentState(ConsentState.GRANTED);
        state.setConsentState(ConsentState.GRANTED);
        // Never set before, false is a change too.
        state.setAppLimitAdTracking(false);
        state.setAppLimitAdTracking(false);
        state.setAppLimitAdTracking(true);

        assertEquals(Arrays.asList("GRANTED", "limit false", "limit true"), calls);
    }

    @Test
    public void storedProfileValuesAreReadBackByANewProfile() {
        final Context context = RuntimeEnvironment.getApplication();
        final TaskManager taskManager = new TaskManager(context);
        // Both profiles share the application context, so the second reads what the first stored;
        // the equal default install IDs show that ID is stored rather than made anew per profile.
        final Profile first = new Profile(context, taskManager, 0L);
        first.load(() -> { });
        ((MainProfile) first.main()).setSleep(true);
        first.init().setComplete(true);
        first.init().setQuotaId(3);
        first.install().setLastSentTimeMillis(55L);
        first.install().setAppLimitAdTracking(true);
        first.install().setIdentityLinks(JsonObject.parse("{\"crm\":\"42\"}"));
        first.install().setNotificationState(new NotificationState(JsonObject.parse("{\"enabled\":true}")));
        first.consent().setState(ConsentState.DECLINED);
        first.messaging().setCustomData(JsonObject.parse("{\"x\":1}"));

        // A new profile over the same storage; only values the setters wrote out can reach it.
        final Profile second = new Profile(context, taskManager, 0L);
        second.load(() -> { });

        assertTrue(((MainProfile) second.main()).isSleep());
        assertEquals(((MainProfile) first.main()).getDefaultInstallId(), ((MainProfile) second.main()).getDefaultInstallId());
        assertTrue(second.init().isComplete());
        assertEquals(3, second.init().quotaId);
        assertEquals(55L, second.install().getLastSentTimeMillis());
        assertTrue(second.install().isAppLimitAdTracking());
        assertEquals("{\"crm\":\"42\"}", second.install().getIdentityLinks().toString());
        assertEquals("{\"enabled\":true}", second.install().getNotificationState().settings.toString());
        assertEquals(ConsentState.DECLINED, second.consent().getState());
        assertEquals("{\"x\":1}", second.messaging().customData.toString());
    }
}
