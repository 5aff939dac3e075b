package sdk.mobile.tracker.runner.internal;

import androidx.annotation.NonNull;

import sdk.mobile.core.connectivity.internal.ConnectivityMonitorApi;
import sdk.mobile.tracker.datapoint.internal.DataPointsApi;
import sdk.mobile.tracker.profile.internal.ProfileApi;

import tracker.controller.ControllerConfig;

/*! \brief Runs the jobs' requests; this SDK core sends nothing, so it holds nothing. */
public final class TaskRunner implements TaskRunnerApi {

    /**
     * The profile, config, monitor and data points are taken but not stored; every TaskRunner has
     * the same empty state.
     */
    public TaskRunner(
        @NonNull final ProfileApi profile,
        @NonNull final ControllerConfig config,
        @NonNull final ConnectivityMonitorApi connectivityMonitor,
        @NonNull final DataPointsApi dataPoints) {
    }
}
