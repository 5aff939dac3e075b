/*
 * Groups the tracker's stored sub-profiles, all built on the preferences field inherited from
 * BaseProfile, together with six event queues. readValues loads the five sub-profiles in a fixed
 * order and does not touch the queues. Each accessor returns the same instance for the life of the
 * profile, so every caller shares that state. main is handed on only as MainProfileApi, and
 * callers cast it to MainProfile to reach its setters.
 */
package sdk.mobile.tracker.profile.internal;

import android.content.Context;

import androidx.annotation.NonNull;

import sdk.mobile.core.profile.internal.BaseProfile;
import sdk.mobile.core.task.manager.internal.TaskManager;
import sdk.mobile.tracker.event.internal.EventQueue;

/*! \brief The tracker's stored profile: its sub-profiles and its event queues. */
public final class Profile extends BaseProfile implements ProfileApi {

    /**
     * Field initializers run after the super constructor returns, so every sub-profile gets the
     * preferences as BaseProfile's constructor left them.
     */
    @NonNull
    private final MainProfile main = new MainProfile(preferences);
    @NonNull
    private final InitProfile init = new InitProfile(preferences);
    @NonNull
    private final InstallProfile install = new InstallProfile(preferences);
    @NonNull
    private final ConsentProfile consent = new ConsentProfile(preferences);
    @NonNull
    private final MessagingProfile messaging = new MessagingProfile(preferences);
    @NonNull
    private final EventQueue session = new EventQueue();
    @NonNull
    private final EventQueue events = new EventQueue();
    @NonNull
    private final EventQueue identity = new EventQueue();
    @NonNull
    private final EventQueue attribution = new EventQueue();
    @NonNull
    private final EventQueue deeplinks = new EventQueue();
    @NonNull
    private final EventQueue privacy = new EventQueue();

    public Profile(@NonNull final Context context, @NonNull final TaskManager taskManager, final long startTimeMillis) {
        super(context, "tracker_profile");
    }

    /**
     * MessagingProfile, for one, replaces its custom data here, so a value set on it before
     * loading is overwritten by the stored one.
     */
    @Override
    protected void readValues() {
        main.load();
        init.load();
        install.load();
        consent.load();
        messaging.load();
    }

    @NonNull
    public MainProfileApi main() {
        return main;
    }

    @NonNull
    public InitProfile init() {
        return init;
    }

    @NonNull
    public InstallProfile install() {
        return install;
    }

    @NonNull
    public ConsentProfile consent() {
        return consent;
    }

    @NonNull
    public MessagingProfile messaging() {
        return messaging;
    }

    @NonNull
    public EventQueue session() {
        return session;
    }

    @NonNull
    public EventQueue events() {
        return events;
    }

    @NonNull
    public EventQueue identity() {
        return identity;
    }

    @NonNull
    public EventQueue attribution() {
        return attribution;
    }

    @NonNull
    public EventQueue deeplinks() {
        return deeplinks;
    }

    @NonNull
    public EventQueue privacy() {
        return privacy;
    }
}
