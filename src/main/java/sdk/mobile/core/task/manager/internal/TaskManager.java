/*
 * Registers itself for the application's activity lifecycle callbacks when built and turns them
 * into foreground changes and resume notices for its listeners. Started and stopped activities
 * move a counter, and only a move between zero and one or more flips the foreground flag and
 * notifies. Resumes are passed on as they come; the other callbacks do nothing. The MainThread it
 * owns gives other code a main-looper handler.
 */
package sdk.mobile.core.task.manager.internal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.CopyOnWriteArrayList;

/*! \brief Follows the app's activities and owns the main thread's handler. */
public final class TaskManager implements Application.ActivityLifecycleCallbacks {

    /**
     * Copy-on-write so listeners can be added while callbacks walk the list; ManagedRunnable reads
     * it too.
     */
    @NonNull
    public final CopyOnWriteArrayList<TaskManagerListener> listeners = new CopyOnWriteArrayList<>();
    @NonNull
    public final MainThread mainThread = new MainThread();
    /**
     * Activities between onActivityStarted and onActivityStopped; guarded by this, together with
     * foreground.
     */
    private int startedActivities;
    private boolean foreground;

    /**
     * Registration happens here, so activities started before construction are never counted.
     */
    public TaskManager(@NonNull final Context context) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(this);
    }

    public synchronized boolean isForeground() {
        return foreground;
    }

    /*! \brief Counts started activities; the first started or last stopped one changes the foreground state. */
    private void countStarted(final int change) {
        final boolean isForeground;
        synchronized (this) {
            startedActivities += change;
            isForeground = startedActivities > 0;
            // Example: two started activities and one stops, the count is 1 and still foreground,
            // so nobody is told; when the second stops, the count is 0, foreground flips to false
            // and listeners get onStartChange(false).
            if (isForeground == foreground) return;
            foreground = isForeground;
        }
        // Listeners are called outside the lock, so they can call isForeground without waiting on
        // another callback.
        for (final TaskManagerListener listener : listeners) {
            listener.onStartChange(isForeground);
        }
    }

    @Override
    public void onActivityStarted(@NonNull final Activity activity) {
        countStarted(1);
    }

    @Override
    public void onActivityStopped(@NonNull final Activity activity) {
        countStarted(-1);
    }

    @Override
    public void onActivityResumed(@NonNull final Activity activity) {
        for (final TaskManagerListener listener : listeners) {
            listener.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityCreated(@NonNull final Activity activity, @Nullable final Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(@NonNull final Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull final Activity activity, @NonNull final Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull final Activity activity) {
    }
}
