package sdk.mobile.tracker.deeplink.internal;

import androidx.annotation.NonNull;

import sdk.mobile.core.job.internal.Job;
import sdk.mobile.core.job.internal.JobListener;
import sdk.mobile.tracker.profile.internal.ProfileApi;

import tracker.controller.ControllerConfig;

/*! \brief Asks for a deferred deeplink; nothing here starts it, and it sends nothing. */
public final class DeeplinkJob extends Job {

    public DeeplinkJob(
        @NonNull final JobListener listener,
        @NonNull final ProfileApi state,
        @NonNull final ControllerConfig config) {
        // Neither the profile nor the config is kept; start runs Job's empty work, then tells the
        // listener.
        super(listener);
    }
}
