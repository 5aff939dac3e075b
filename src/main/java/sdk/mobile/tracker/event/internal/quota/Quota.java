package sdk.mobile.tracker.event.internal.quota;

import androidx.annotation.NonNull;

/*! \brief A quota that holds from its first to its last date (yyyyMMdd, both included). */
public final class Quota {

    private final int id;
    /**
     * Package-private so QuotaSchedule can compare dates directly; as yyyyMMdd ints, numeric order
     * is day order.
     */
    final int firstDate;
    final int lastDate;
    @NonNull
    private final int[] slots;

    public Quota(final int id, final int firstDate, final int lastDate, @NonNull final int[] slots) {
        this.id = id;
        this.firstDate = firstDate;
        this.lastDate = lastDate;
        this.slots = slots;
    }

    public int getId() {
        return id;
    }

    @NonNull
    public int[] getSlots() {
        return slots;
    }
}
