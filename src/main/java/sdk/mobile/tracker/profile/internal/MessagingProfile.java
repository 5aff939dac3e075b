/*
 * Holds push messaging state under this object's lock. Custom data round-trips through the
 * preferences under the "custom_data" key: load replaces it from storage, and setCustomData
 * replaces it whole and writes it back. This class never stores the opened message IDs.
 */
package sdk.mobile.tracker.profile.internal;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sdk.mobile.core.json.internal.JsonArray;
import sdk.mobile.core.json.internal.JsonArrayApi;
import sdk.mobile.core.json.internal.JsonObject;
import sdk.mobile.core.json.internal.JsonObjectApi;

/*! \brief Push messaging state: recently opened message IDs and the app's custom data. */
public final class MessagingProfile {

    @NonNull
    private final SharedPreferences preferences;
    @NonNull
    public final JsonArrayApi openedMessageIds = JsonArray.build();
    @Nullable
    private String appGuid;
    @NonNull
    public JsonObjectApi customData = JsonObject.build();

    MessagingProfile(@NonNull final SharedPreferences preferences) {
        this.preferences = preferences;
    }

    synchronized void load() {
        customData = JsonObject.parse(preferences.getString("custom_data", null));
    }

    @Nullable
    public synchronized String getAppGuid() {
        return appGuid;
    }

    public synchronized void setCustomData(@NonNull final JsonObjectApi customData) {
        this.customData = customData;
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a new profile built later reads the value back.
        preferences.edit().putString("custom_data", customData.toString()).apply();
    }
}
