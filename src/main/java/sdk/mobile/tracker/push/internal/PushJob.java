package sdk.mobile.tracker.push.internal;

import androidx.annotation.NonNull;

import sdk.mobile.core.job.internal.Job;
import sdk.mobile.core.job.internal.JobListener;
import sdk.mobile.tracker.datapoint.internal.DataPointsApi;
import sdk.mobile.tracker.runner.internal.TaskRunnerApi;

import tracker.controller.ControllerConfig;

/*! \brief Reports the push token; nothing here starts it, and it sends nothing. */
public final class PushJob extends Job {

    /**
     * Only the listener is passed to the base Job, as InitJob passes its controller. The other
     * arguments are not stored.
     */
    public PushJob(
        @NonNull final JobListener listener,
        @NonNull final ControllerConfig config,
        @NonNull final DataPointsApi dataStore,
        @NonNull final TaskRunnerApi taskRunner) {
        super(listener);
    }
}
