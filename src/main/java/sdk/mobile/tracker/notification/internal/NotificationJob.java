/*
 * Compares the app's notification settings with the state stored in the install profile, and
 * replaces the stored state only when the two differ. Running the job again with the same settings
 * therefore writes nothing to the preferences.
 */
package sdk.mobile.tracker.notification.internal;

import androidx.annotation.NonNull;

import sdk.mobile.core.job.internal.Job;
import sdk.mobile.core.job.internal.JobListener;
import sdk.mobile.core.json.internal.JsonObjectApi;
import sdk.mobile.tracker.datapoint.internal.DataPointsApi;
import sdk.mobile.tracker.notification.NotificationParams;
import sdk.mobile.tracker.profile.internal.InstallProfile;
import sdk.mobile.tracker.profile.internal.Profile;
import sdk.mobile.tracker.profile.internal.ProfileApi;
import sdk.mobile.tracker.runner.internal.TaskRunnerApi;

import tracker.controller.ControllerConfig;

/*! \brief Stores the app's push notification settings when they differ from the stored ones. */
public final class NotificationJob extends Job {

    @NonNull
    private final ProfileApi state;
    @NonNull
    private final NotificationParams params;

    public NotificationJob(
        @NonNull final JobListener listener,
        @NonNull final ProfileApi state,
        @NonNull final ControllerConfig config,
        @NonNull final DataPointsApi dataStore,
        @NonNull final TaskRunnerApi taskRunner,
        @NonNull final NotificationParams params) {
        super(listener);
        this.state = state;
        this.params = params;
    }

    @Override
    protected void doWork() {
        final InstallProfile install = ((Profile) state).install();
        // Read from the in-memory state that load fills from the notification_state preference.
        // Before load runs, this is the object from NotificationState's no-argument constructor.
        final JsonObjectApi stored = install.getNotificationState().settings;
        // Each side's diff finds what the other lacks or holds with another value.
        if (stored.diff(params.settings).keys().iterator().hasNext()
                || params.settings.diff(stored).keys().iterator().hasNext()) {
            // For example, with stored {a:1} and new {a:1,b:2}, one of the two diffs finds b, so
            // we get here. The new state is built from params.settings.copy(), and
            // setNotificationState writes its text to the preferences.
            install.setNotificationState(new NotificationState(params.settings.copy()));
        }
    }
}
