package sdk.mobile.tracker.event.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sdk.mobile.tracker.event.internal.quota.QuotaSchedule;

import java.util.Map;

/*! \brief The kinds of event, each with its quota state and rate limit. */
public enum EventType {
    Install,
    Update,
    SessionBegin,
    SessionEnd,
    PushTokenAdd,
    PushTokenRemove,
    GetAttribution,
    Event;

    /**
     * Enum constants exist once, so these fields are shared by everything that uses the type.
     */
    public int quotaId;
    public int quotaIndex;
    public boolean quotaBestFit;
    @Nullable
    public QuotaSchedule quotaSchedule;
    /*! Events per second allowed, or null for no limit. */
    @Nullable
    public Double rateLimit;

    /*! \brief Keeps each type's limit from the init response; a type it does not name has none. */
    public static void setRateLimits(@NonNull final Map<EventType, Double> limits) {
        for (final EventType type : values()) {
            synchronized (type) {
                // Each type is locked on its own constant; a type absent from the map gets null.
                type.rateLimit = limits.get(type);
            }
        }
    }
}
