/*
 * A job whose isReady holds it back until the controller's profile has loaded, after which doWork
 * marks the init sub-profile complete. Both casts assume controller.state is a Profile; any other
 * ProfileApi throws ClassCastException.
 */
package tracker.controller;

import androidx.annotation.NonNull;

import sdk.mobile.core.job.internal.Job;
import sdk.mobile.core.profile.internal.BaseProfile;
import sdk.mobile.tracker.profile.internal.Profile;

/*! \brief Marks init complete once the controller's profile is loaded. */
public final class InitJob extends Job {

    @NonNull
    private final TrackerController controller;

    public InitJob(@NonNull final TrackerController controller, @NonNull final ControllerConfig config) {
        super(controller);
        this.controller = controller;
    }

    @Override
    public boolean isReady() {
        return ((BaseProfile) controller.state).isLoaded();
    }

    @Override
    protected void doWork() {
        ((Profile) controller.state).init().setComplete(true);
    }
}
