/*
 * Sets one key in the install profile's identity-links JSON object. The constructor is private, so
 * the static create factory is the only way to build the job. create accepts the config, data
 * store and task runner like the other jobs, but hands on only the listener, profile, key and
 * value. doWork reads the live links, sets the key and writes them back so the change is stored.
 */
package sdk.mobile.tracker.identity.internal;

import androidx.annotation.NonNull;

import sdk.mobile.core.job.internal.Job;
import sdk.mobile.core.job.internal.JobListener;
import sdk.mobile.core.json.internal.JsonObject;
import sdk.mobile.core.json.internal.JsonObjectApi;
import sdk.mobile.tracker.datapoint.internal.DataPointsApi;
import sdk.mobile.tracker.profile.internal.InstallProfile;
import sdk.mobile.tracker.profile.internal.Profile;
import sdk.mobile.tracker.profile.internal.ProfileApi;
import sdk.mobile.tracker.runner.internal.TaskRunnerApi;

import tracker.controller.ControllerConfig;

/*! \brief Stores one identity link in the install profile. */
public final class IdentityLinkJob extends Job {

    @NonNull
    private final ProfileApi state;
    @NonNull
    private final String key;
    @NonNull
    private final String value;

    private IdentityLinkJob(
        @NonNull final JobListener listener,
        @NonNull final ProfileApi state,
        @NonNull final String key,
        @NonNull final String value) {
        super(listener);
        this.state = state;
        this.key = key;
        this.value = value;
    }

    @NonNull
    public static Job create(
        @NonNull final JobListener listener,
        @NonNull final ProfileApi state,
        @NonNull final ControllerConfig config,
        @NonNull final DataPointsApi dataStore,
        @NonNull final TaskRunnerApi taskRunner,
        @NonNull final String key,
        @NonNull final String value) {
        return new IdentityLinkJob(listener, state, key, value);
    }

    @Override
    protected void doWork() {
        final InstallProfile install = ((Profile) state).install();
        // The getter returns the live object, so the setString below changes the in-memory links
        // at once. The cast requires that object to be a JsonObject.
        final JsonObjectApi links = install.getIdentityLinks();
        ((JsonObject) links).setString(key, value);
        // Handing the same object back is what persists the change, because setIdentityLinks
        // writes the object's text to the shared preferences.
        install.setIdentityLinks(links);
    }
}
