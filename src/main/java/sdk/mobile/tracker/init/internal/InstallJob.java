/*
 * Marks the install as sent, once. isReady gates the job, and isCompleted reads the stored send
 * time. After doWork stores a non-zero time, the job counts as completed and stops being ready.
 * The time lives in the install profile's preferences, so this holds across restarts once the
 * profile has loaded it back.
 */
package sdk.mobile.tracker.init.internal;

import androidx.annotation.NonNull;

import sdk.mobile.core.job.internal.Job;
import sdk.mobile.core.job.internal.JobListener;
import sdk.mobile.core.profile.internal.BaseProfile;
import sdk.mobile.tracker.datapoint.internal.DataPointsApi;
import sdk.mobile.tracker.profile.internal.Profile;
import sdk.mobile.tracker.profile.internal.ProfileApi;
import sdk.mobile.tracker.runner.internal.TaskRunnerApi;

import tracker.controller.ControllerConfig;

/*! \brief Sends the install once init has completed, and records when it was sent. */
public final class InstallJob extends Job {

    @NonNull
    private final ProfileApi state;

    public InstallJob(
        @NonNull final JobListener listener,
        @NonNull final ProfileApi state,
        @NonNull final ControllerConfig config,
        @NonNull final DataPointsApi dataStore,
        @NonNull final TaskRunnerApi taskRunner) {
        super(listener);
        this.state = state;
    }

    @Override
    public boolean isReady() {
        // The profile must be loaded first. Before load runs, the send time still reads 0, and the
        // job would look unsent.
        return ((BaseProfile) state).isLoaded()
            && ((Profile) state).init().isComplete()
            && !isCompleted();
    }

    /*! \brief The install is complete once it has been sent. */
    @Override
    public boolean isCompleted() {
        return ((Profile) state).install().getLastSentTimeMillis() > 0L;
    }

    /**
     * Stores the current wall-clock time. Any value above 0 makes isCompleted true from then on.
     */
    @Override
    protected void doWork() {
        ((Profile) state).install().setLastSentTimeMillis(System.currentTimeMillis());
    }
}
