/*
 * Writes one limit-ad-tracking value into the install profile when the job runs. The create
 * factory takes a primitive boolean, so every job it builds carries a value. The public
 * constructor takes a nullable Boolean instead, and a null there makes doWork do nothing.
 */
package sdk.mobile.tracker.identity.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sdk.mobile.core.job.internal.Job;
import sdk.mobile.core.job.internal.JobListener;
import sdk.mobile.tracker.datapoint.internal.DataPointsApi;
import sdk.mobile.tracker.profile.internal.Profile;
import sdk.mobile.tracker.profile.internal.ProfileApi;
import sdk.mobile.tracker.runner.internal.TaskRunnerApi;

import tracker.controller.ControllerConfig;

/*! \brief Stores the app's limit-ad-tracking value in the install profile, when it has one. */
public final class CustomDeviceJob extends Job {

    @NonNull
    private final ProfileApi state;
    /**
     * Null means no value was given, and doWork then leaves the install profile untouched.
     */
    @Nullable
    private final Boolean limitAdTracking;

    public CustomDeviceJob(
        @NonNull final JobListener listener,
        @NonNull final ProfileApi state,
        @NonNull final ControllerConfig config,
        @NonNull final DataPointsApi dataStore,
        @NonNull final TaskRunnerApi taskRunner,
        @Nullable final Boolean limitAdTracking) {
        super(listener);
        this.state = state;
        this.limitAdTracking = limitAdTracking;
    }

    @NonNull
    public static Job create(
        @NonNull final JobListener listener,
        @NonNull final ProfileApi state,
        @NonNull final ControllerConfig config,
        @NonNull final DataPointsApi dataStore,
        @NonNull final TaskRunnerApi taskRunner,
        final boolean limitAdTracking) {
        // Autoboxing turns the boolean into a non-null Boolean, so the null check in doWork never
        // skips a job made here.
        return new CustomDeviceJob(listener, state, config, dataStore, taskRunner, limitAdTracking);
    }

    @Override
    protected void doWork() {
        // For a non-null value, setAppLimitAdTracking unboxes it and stores it both in memory and
        // in the shared preferences.
        if (limitAdTracking != null) {
            ((Profile) state).install().setAppLimitAdTracking(limitAdTracking);
        }
    }
}
