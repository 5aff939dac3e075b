package sdk.mobile.tracker.privacy.internal;

import androidx.annotation.NonNull;

import sdk.mobile.tracker.event.internal.EventType;

/*! \brief A named set of data point GUIDs and event types that are blocked while it is enabled. */
public final class PrivacyProfile {

    @NonNull
    public final String name;
    @NonNull
    public final String[] blockedGuids;
    @NonNull
    public final EventType[] blockedEventTypes;

    /**
     * The arrays are kept as given, so changes to them show in the manager's next update.
     */
    public PrivacyProfile(
        @NonNull final String name,
        @NonNull final String[] blockedGuids,
        @NonNull final EventType[] blockedEventTypes) {
        this.name = name;
        this.blockedGuids = blockedGuids;
        this.blockedEventTypes = blockedEventTypes;
    }
}
