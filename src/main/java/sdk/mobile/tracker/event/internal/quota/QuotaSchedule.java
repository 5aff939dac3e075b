package sdk.mobile.tracker.event.internal.quota;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/*! \brief The quotas of an event type over time. */
public final class QuotaSchedule {

    @NonNull
    private final Quota[] quotas;

    public QuotaSchedule(@NonNull final Quota... quotas) {
        this.quotas = quotas;
    }

    /*! \brief The quota whose dates hold the day (yyyyMMdd), or null. */
    @Nullable
    public Quota getQuota(final int date) {
        // Quotas are checked in the given order, so where date ranges overlap, the first one that
        // holds the day wins.
        for (final Quota quota : quotas) {
            if (quota.firstDate <= date && date <= quota.lastDate) return quota;
        }
        return null;
    }
}
