package sdk.mobile.tracker.referrer;

import androidx.annotation.NonNull;

import sdk.mobile.core.json.internal.JsonObjectApi;

/*! \brief The attributes the app hands with an event it sends, as JSON. */
public final class Referrer {

    @NonNull
    public final JsonObjectApi attributes;

    /**
     * The object is held by reference, so later changes the caller makes to it show here.
     */
    public Referrer(@NonNull final JsonObjectApi attributes) {
        this.attributes = attributes;
    }
}
