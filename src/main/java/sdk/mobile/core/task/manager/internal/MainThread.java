/*
 * Holds one Handler bound to the main looper, for posting work to the app's main thread.
 */
package sdk.mobile.core.task.manager.internal;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

/*! \brief The app's main thread. */
public final class MainThread {

    @NonNull
    public final Handler handler = new Handler(Looper.getMainLooper());
}
