/*
 * Queues one app event. The constructor keeps the profile and the caller's JSON info, and drops
 * the config, data store and task runner. When the job runs, doWork wraps that info in an Event of
 * type EventType.Event and appends it to the profile's events.
 */
package sdk.mobile.tracker.feature.event.internal;

import androidx.annotation.NonNull;

import sdk.mobile.core.job.internal.Job;
import sdk.mobile.core.job.internal.JobListener;
import sdk.mobile.core.json.internal.JsonObjectApi;
import sdk.mobile.tracker.datapoint.internal.DataPointsApi;
import sdk.mobile.tracker.event.internal.Event;
import sdk.mobile.tracker.event.internal.EventType;
import sdk.mobile.tracker.profile.internal.Profile;
import sdk.mobile.tracker.profile.internal.ProfileApi;
import sdk.mobile.tracker.runner.internal.TaskRunnerApi;

import tracker.controller.ControllerConfig;

/*! \brief Adds an app event to the profile's event queue. */
public final class EventJob extends Job {

    @NonNull
    private final ProfileApi state;
    @NonNull
    private final JsonObjectApi info;

    public EventJob(
        @NonNull final JobListener listener,
        @NonNull final ProfileApi state,
        @NonNull final ControllerConfig config,
        @NonNull final DataPointsApi dataStore,
        @NonNull final TaskRunnerApi taskRunner,
        @NonNull final JsonObjectApi info) {
        super(listener);
        this.state = state;
        this.info = info;
    }

    /**
     * Casts the profile to Profile, so a ProfileApi of any other type throws ClassCastException
     * here. The info reference the job was given goes into the Event as it stands.
     */
    @Override
    protected void doWork() {
        ((Profile) state).events().add(new Event(EventType.Event, info));
    }
}
