package sdk.mobile.core.throttle.internal;

/*! \brief Keeps the interval that spaces requests; -1 turns it off. */
public final class Throttle {

    /**
     * -1 until setIntervalMillis gives another value.
     */
    public long intervalMillis = -1L;

    public synchronized void setIntervalMillis(final long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }
}
