package sdk.mobile.core.log.internal;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/*! \brief Prints SDK messages to the Android log. */
public final class Logger {

    /*! \brief Prints the message at an android.util.Log priority; a Throwable prints its stack. */
    public void print(
        final int level,
        @NonNull final String sdkName,
        @NonNull final String className,
        @Nullable final Object message) {
        // A null message prints "null" rather than failing.
        final String text = message instanceof Throwable
            ? Log.getStackTraceString((Throwable) message)
            : String.valueOf(message);
        // The level is an android.util.Log priority such as Log.ERROR or Log.DEBUG.
        Log.println(level, sdkName + "/" + className, text);
    }
}
