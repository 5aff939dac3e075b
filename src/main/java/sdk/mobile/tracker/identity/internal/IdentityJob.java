/*
 * A job that keeps none of its arguments. The constructor passes only the listener to the Job base
 * class and drops the profile, config, data store, task runner and throttle. No Job method is
 * overridden.
 */
package sdk.mobile.tracker.identity.internal;

import androidx.annotation.NonNull;

import sdk.mobile.core.job.internal.Job;
import sdk.mobile.core.job.internal.JobListener;
import sdk.mobile.core.throttle.internal.Throttle;
import sdk.mobile.tracker.datapoint.internal.DataPointsApi;
import sdk.mobile.tracker.profile.internal.ProfileApi;
import sdk.mobile.tracker.runner.internal.TaskRunnerApi;

import tracker.controller.ControllerConfig;

/*! \brief Reports the install's identity; nothing here starts it, and it sends nothing. */
public final class IdentityJob extends Job {

    public IdentityJob(
        @NonNull final JobListener listener,
        @NonNull final ProfileApi state,
        @NonNull final ControllerConfig config,
        @NonNull final DataPointsApi dataStore,
        @NonNull final TaskRunnerApi taskRunner,
        @NonNull final Throttle throttle) {
        // The throttle is accepted like the other arguments and then discarded.
        super(listener);
    }
}
