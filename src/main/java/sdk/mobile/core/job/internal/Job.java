package sdk.mobile.core.job.internal;

import androidx.annotation.NonNull;

/*! \brief A unit of work that tells its listener when it is done. A job may be started again. */
public abstract class Job {

    @NonNull
    private final JobListener listener;
    private boolean started;
    private boolean completed;

    public Job(@NonNull final JobListener listener) {
        this.listener = listener;
    }

    /*! \brief Runs the job's work unless it is running already or not ready. */
    public final void start() {
        // A start posted through the handler may land after the job stopped being ready.
        if (!isReady()) return;
        // Checking and setting started under one lock lets only one caller run the work; a second
        // start while it runs just returns.
        synchronized (this) {
            if (started) return;
            started = true;
        }
        // The work runs outside the lock, so cancel and the state getters do not wait for it.
        doWork();
        synchronized (this) {
            completed = true;
            started = false;
        }
        // The listener is told after started is cleared, so it may start the job again.
        listener.onJobCompleted(this);
    }

    /*! \brief The job's own work; none by default. */
    protected void doWork() {
    }

    public synchronized void cancel() {
        started = false;
    }

    public synchronized boolean isStarted() {
        return started;
    }

    public synchronized boolean isCompleted() {
        return completed;
    }

    public boolean isReady() {
        return true;
    }
}
