/*
 * Holds the install's values in memory and mirrors most of them in shared preferences. load parses
 * the JSON values and reads the flag and the send time. Each setter replaces its field and writes
 * it back with apply, storing JSON values as their toString text. The JSON getters return live
 * objects, so a caller that changes one must pass it back to its setter to persist the change.
 */
package sdk.mobile.tracker.profile.internal;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sdk.mobile.core.json.internal.JsonObject;
import sdk.mobile.core.json.internal.JsonObjectApi;
import sdk.mobile.tracker.attribution.internal.AttributionData;
import sdk.mobile.tracker.deeplink.internal.ReferralComponents;
import sdk.mobile.tracker.notification.internal.NotificationState;
import sdk.mobile.tracker.referrer.internal.InstallReferrer;

/*! \brief What the install has registered and sent. */
public final class InstallProfile {

    @NonNull
    private final SharedPreferences preferences;
    @NonNull
    private JsonObjectApi customDeviceIds = JsonObject.build();
    @NonNull
    private JsonObjectApi identityLinks = JsonObject.build();
    @Nullable
    private JsonObjectApi identityData;
    @Nullable
    public InstallReferrer installReferrer;
    @Nullable
    private AttributionData attribution;
    @Nullable
    private ReferralComponents referralComponents;
    private boolean appLimitAdTracking;
    /*! When the install was sent; 0 until it is. */
    private long lastSentTimeMillis;
    @NonNull
    private NotificationState notificationState = new NotificationState();
    /**
     * Public and assignable, so a direct write changes memory only, while setAttributes also
     * stores the value.
     */
    @NonNull
    public JsonObjectApi attributes = JsonObject.build();

    InstallProfile(@NonNull final SharedPreferences preferences) {
        this.preferences = preferences;
    }

    synchronized void load() {
        // A missing key reaches JsonObject.parse as null, so the starting objects after load come
        // from what parse does with null. The field initializers hold only until load runs.
        customDeviceIds = JsonObject.parse(preferences.getString("custom_device_ids", null));
        identityLinks = JsonObject.parse(preferences.getString("identity_links", null));
        appLimitAdTracking = preferences.getBoolean("app_limit_ad_tracking", false);
        // 0 means not sent. InstallJob reads this through getLastSentTimeMillis to decide whether
        // the install still has to go out.
        lastSentTimeMillis = preferences.getLong("last_sent_time_millis", 0L);
        notificationState =
            new NotificationState(JsonObject.parse(preferences.getString("notification_state", null)));
        attributes = JsonObject.parse(preferences.getString("attributes", null));
    }

    /**
     * Stores value.toString(), so the saved form is the text the JSON object renders, and load
     * must be able to parse that text back.
     */
    private void putString(@NonNull final String key, @NonNull final Object value) {
        preferences.edit().putString(key, value.toString()).apply();
    }

    /*! \brief The live custom device IDs; a change is stored by handing them back to the setter. */
    @NonNull
    public synchronized JsonObjectApi getCustomDeviceIds() {
        // The lock covers only this read. Changes a caller makes to the returned object happen
        // outside it.
        return customDeviceIds;
    }

    public synchronized void setCustomDeviceIds(@NonNull final JsonObjectApi customDeviceIds) {
        this.customDeviceIds = customDeviceIds;
        putString("custom_device_ids", customDeviceIds);
    }

    /*! \brief The live identity links; a change is stored by handing them back to the setter. */
    @NonNull
    public synchronized JsonObjectApi getIdentityLinks() {
        return identityLinks;
    }

    /**
     * IdentityLinkJob passes back the same object it got from getIdentityLinks, so the assignment
     * keeps the reference and the preferences write is the step that matters.
     */
    public synchronized void setIdentityLinks(@NonNull final JsonObjectApi identityLinks) {
        this.identityLinks = identityLinks;
        putString("identity_links", identityLinks);
    }

    @Nullable
    public synchronized JsonObjectApi getIdentityData() {
        return identityData;
    }

    @Nullable
    public synchronized AttributionData getAttribution() {
        return attribution;
    }

    @Nullable
    public synchronized ReferralComponents getReferralComponents() {
        return referralComponents;
    }

    public synchronized boolean isAppLimitAdTracking() {
        return appLimitAdTracking;
    }

    public synchronized void setAppLimitAdTracking(final boolean appLimitAdTracking) {
        this.appLimitAdTracking = appLimitAdTracking;
        preferences.edit().putBoolean("app_limit_ad_tracking", appLimitAdTracking).apply();
    }

    public synchronized long getLastSentTimeMillis() {
        return lastSentTimeMillis;
    }

    public synchronized void setLastSentTimeMillis(final long lastSentTimeMillis) {
        this.lastSentTimeMillis = lastSentTimeMillis;
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the new value is readable right away.
        preferences.edit().putLong("last_sent_time_millis", lastSentTimeMillis).apply();
    }

    @NonNull
    public synchronized NotificationState getNotificationState() {
        return notificationState;
    }

    public synchronized void setNotificationState(@NonNull final NotificationState notificationState) {
        this.notificationState = notificationState;
        // Only the settings object is stored, as text. load later wraps the parsed text in a new
        // NotificationState.
        putString("notification_state", notificationState.settings);
    }

    public synchronized void setAttributes(@NonNull final JsonObjectApi attributes) {
        this.attributes = attributes;
        putString("attributes", attributes);
    }
}
