package sdk.mobile.tracker.event.internal;

import androidx.annotation.NonNull;

import sdk.mobile.core.json.internal.JsonObjectApi;

/*! \brief One tracked event: its type and its data. */
public final class Event {

    @NonNull
    public final EventType type;
    /**
     * The data object is kept as given, not copied.
     */
    @NonNull
    public final JsonObjectApi data;

    public Event(@NonNull final EventType type, @NonNull final JsonObjectApi data) {
        this.type = type;
        this.data = data;
    }
}
