package sdk.mobile.tracker.event.internal;

import androidx.annotation.NonNull;

import sdk.mobile.core.job.internal.Job;
import sdk.mobile.core.job.internal.JobListener;
import sdk.mobile.core.json.internal.JsonObject;
import sdk.mobile.core.throttle.internal.Throttle;
import sdk.mobile.core.task.manager.internal.TaskManager;
import sdk.mobile.tracker.datapoint.internal.DataPointsApi;
import sdk.mobile.tracker.profile.internal.Profile;
import sdk.mobile.tracker.profile.internal.ProfileApi;
import sdk.mobile.tracker.runner.internal.TaskRunnerApi;

import tracker.controller.ControllerConfig;

/*! \brief Begins or ends a session when the app's foreground state has changed since the last one. */
public final class SessionJob extends Job {

    @NonNull
    private final ProfileApi state;
    @NonNull
    private final TaskManager taskManager;
    /*! The foreground state of the last session event; the app starts in the background. */
    private boolean wasForeground;

    public SessionJob(
        @NonNull final JobListener listener,
        @NonNull final ProfileApi state,
        @NonNull final ControllerConfig config,
        @NonNull final DataPointsApi dataStore,
        @NonNull final TaskRunnerApi taskRunner,
        @NonNull final Throttle throttle) {
        super(listener);
        this.state = state;
        // The profile is cast to Profile in doWork, so another ProfileApi implementation fails
        // there with a ClassCastException.
        this.taskManager = config.taskManager;
    }

    @Override
    public synchronized boolean isReady() {
        // Shares the job's lock with start; repeated starts in the same foreground state add no
        // event.
        return taskManager.isForeground() != wasForeground;
    }

    @Override
    protected void doWork() {
        // Read once, so the recorded state and the event type agree even if the state changes
        // meanwhile.
        final boolean foreground = taskManager.isForeground();
        // The state is recorded before the event is added, so the add does not start another session.
        synchronized (this) {
            wasForeground = foreground;
        }
        ((Profile) state).session().add(
            new Event(foreground ? EventType.SessionBegin : EventType.SessionEnd, JsonObject.build()));
    }
}
