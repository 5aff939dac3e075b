/*
 * Wraps one JSON object of notification settings. The no-argument constructor starts from a fresh
 * object made by JsonObject.build.
 */
package sdk.mobile.tracker.notification.internal;

import androidx.annotation.NonNull;

import sdk.mobile.core.json.internal.JsonObject;
import sdk.mobile.core.json.internal.JsonObjectApi;

/*! \brief The push notification settings last stored. */
public final class NotificationState {

    @NonNull
    public final JsonObjectApi settings;

    public NotificationState() {
        this(JsonObject.build());
    }

    public NotificationState(@NonNull final JsonObjectApi settings) {
        this.settings = settings;
    }
}
