/*
 * Binds a Logger to a fixed SDK name and class name so callers pass only a message; each call
 * forwards to Logger.print with an android.util.Log priority, which tags the line as
 * sdkName/className.
 */
package sdk.mobile.core.log.internal;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/*! \brief A logger bound to one SDK and class name. */
public final class ClassLogger {

    @NonNull
    public final Logger log;
    @NonNull
    public final String sdkName;
    @NonNull
    public final String className;

    public ClassLogger(@NonNull final Logger log, @NonNull final String sdkName, @NonNull final String className) {
        this.log = log;
        this.sdkName = sdkName;
        this.className = className;
    }

    /**
     * Printed at Log.ERROR; a null message prints as the text "null".
     */
    public void error(@Nullable final Object message) {
        log.print(Log.ERROR, sdkName, className, message);
    }

    public void debug(@Nullable final Object message) {
        log.print(Log.DEBUG, sdkName, className, message);
    }
}
