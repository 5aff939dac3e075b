/*
 * Keeps the listeners for the device's connectivity in a public list and hands the monitor on
 * through ConnectivityMonitorApi; nothing in this class calls the listeners.
 */
package sdk.mobile.core.connectivity.internal;

import android.content.Context;

import androidx.annotation.NonNull;

import sdk.mobile.core.task.manager.internal.TaskManager;

import java.util.concurrent.CopyOnWriteArrayList;

/*! \brief Holds the listeners of the device's connectivity. */
public final class ConnectivityMonitor implements ConnectivityMonitorApi {

    /**
     * Copy-on-write, so listeners may be added or removed while another thread walks the list.
     */
    @NonNull
    public final CopyOnWriteArrayList<ConnectivityListener> listeners = new CopyOnWriteArrayList<>();

    public ConnectivityMonitor(@NonNull final Context context, @NonNull final TaskManager taskManager) {
    }
}
