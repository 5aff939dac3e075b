/*
 * Collects module names into one JSON array. Each add method appends a string: a fixed name for
 * each of the four built-in modules, and any caller-given name through addExtension. getModules
 * returns that same array. The job and privacy listeners are only stored; nothing here reads them.
 */
package sdk.mobile.tracker.feature.registry;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sdk.mobile.core.job.internal.JobListener;
import sdk.mobile.core.json.internal.JsonArray;
import sdk.mobile.core.json.internal.JsonArrayApi;
import sdk.mobile.tracker.privacy.internal.PrivacyProfileListener;

/*! \brief The names of the modules the tracker runs with, in the order they were added. */
public final class ModuleRegistry {

    @NonNull
    private final JsonArrayApi modules = JsonArray.build();
    @Nullable
    private JobListener jobListener;
    @Nullable
    private PrivacyProfileListener privacyListener;

    public ModuleRegistry(@NonNull final Context context) {
    }

    public void addExtension(@NonNull final String name) {
        // No check is made here for a name already in the array. The false second argument is
        // passed through to addString unchanged.
        modules.addString(name, false);
    }

    public void addEngagementModule() {
        modules.addString("engagement", false);
    }

    public void addDatapointsModule() {
        modules.addString("datapoints", false);
    }

    public void addDeeplinksModule() {
        modules.addString("deeplinks", false);
    }

    public void addConsentModule() {
        modules.addString("consent", false);
    }

    public void setJobListener(@NonNull final JobListener jobListener) {
        this.jobListener = jobListener;
    }

    public void setPrivacyListener(@NonNull final PrivacyProfileListener privacyListener) {
        this.privacyListener = privacyListener;
    }

    @NonNull
    public JsonArrayApi getModules() {
        // Returns the field itself rather than a copy, so a caller's changes to it show up in
        // every later call.
        return modules;
    }
}
