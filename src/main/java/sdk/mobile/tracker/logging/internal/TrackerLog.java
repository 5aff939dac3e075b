/*
 * Holds one Logger, made when the class loads. The private constructor prevents instances, so
 * every caller of getLogger gets the same object.
 */
package sdk.mobile.tracker.logging.internal;

import androidx.annotation.NonNull;

import sdk.mobile.core.log.internal.Logger;

/*! \brief The tracker's shared logger. */
public final class TrackerLog {

    @NonNull
    private static final Logger logger = new Logger();

    private TrackerLog() {
    }

    @NonNull
    public static Logger getLogger() {
        return logger;
    }
}
