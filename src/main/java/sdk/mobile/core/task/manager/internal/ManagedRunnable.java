/*
 * Wraps a Runnable so that anything it throws, Errors included, goes to each of the task manager's
 * listeners through handleCrash instead of leaving run.
 */
package sdk.mobile.core.task.manager.internal;

import androidx.annotation.NonNull;

/*! \brief Runs a runnable and hands anything it throws to the task manager's listeners. */
public final class ManagedRunnable implements Runnable {

    @NonNull
    private final TaskManager taskManager;
    @NonNull
    private final Runnable runnable;

    public ManagedRunnable(@NonNull final TaskManager taskManager, @NonNull final Runnable runnable) {
        this.taskManager = taskManager;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        try {
            runnable.run();
        } catch (final Throwable e) {
            for (final TaskManagerListener listener : taskManager.listeners) {
                listener.handleCrash(Thread.currentThread(), e);
            }
        }
    }
}
