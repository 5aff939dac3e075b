package sdk.mobile.tracker.notification;

import androidx.annotation.NonNull;

import sdk.mobile.core.json.internal.JsonObjectApi;

/*! \brief The push notification settings the app hands to the tracker, as JSON. */
public final class NotificationParams {

    @NonNull
    public final JsonObjectApi settings;

    /**
     * The settings object is kept as given; NotificationJob calls copy on it before storing.
     */
    public NotificationParams(@NonNull final JsonObjectApi settings) {
        this.settings = settings;
    }
}
