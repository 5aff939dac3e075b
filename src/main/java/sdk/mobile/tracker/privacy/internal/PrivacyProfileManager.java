package sdk.mobile.tracker.privacy.internal;

import androidx.annotation.NonNull;

import sdk.mobile.core.task.manager.internal.TaskManager;
import sdk.mobile.tracker.event.internal.EventType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/*! \brief Keeps the privacy profiles and which of them are enabled, and what they block together. */
public final class PrivacyProfileManager implements PrivacyProfileManagerApi {

    /*! Union over the enabled registered profiles; the same lists are refilled on each change. */
    @NonNull
    public final List<String> blockedGuids = new ArrayList<>();
    @NonNull
    public final List<EventType> blockedEventTypes = new ArrayList<>();
    /*! True while an enabled profile is named in the init response's profile names. */
    public boolean disabled;
    @NonNull
    public final CopyOnWriteArrayList<PrivacyProfileListener> listeners = new CopyOnWriteArrayList<>();

    @NonNull
    private final Map<String, PrivacyProfile> profiles = new HashMap<>();
    @NonNull
    private final Map<String, Boolean> enabled = new HashMap<>();
    @NonNull
    private final List<String> profileNames = new ArrayList<>();

    public PrivacyProfileManager(@NonNull final TaskManager taskManager) {
    }

    /**
     * A profile whose name is already registered replaces the earlier one.
     */
    public void registerProfile(@NonNull final PrivacyProfile profile) {
        synchronized (this) {
            profiles.put(profile.name, profile);
        }
        update();
    }

    /**
     * A name can be enabled before its profile is registered; it then counts toward the disabled
     * flag but blocks nothing until registered.
     */
    public void setProfileEnabled(@NonNull final String name, final boolean isEnabled) {
        synchronized (this) {
            enabled.put(name, isEnabled);
        }
        update();
    }

    /*! \brief Sets the profile names that disable the SDK while enabled. */
    public void setProfileNames(@NonNull final List<String> names) {
        synchronized (this) {
            profileNames.clear();
            profileNames.addAll(names);
        }
        update();
    }

    /**
     * Returns the held list, which a later update clears and refills, so callers see it change.
     */
    @NonNull
    public synchronized List<String> getBlockedGuids() {
        return blockedGuids;
    }

    @NonNull
    public synchronized List<EventType> getBlockedEventTypes() {
        return blockedEventTypes;
    }

    public synchronized boolean isDisabled() {
        return disabled;
    }

    /*! \brief Refills the blocked lists and the disabled flag; the listeners hear of a flag change. */
    private void update() {
        synchronized (this) {
            blockedGuids.clear();
            blockedEventTypes.clear();
            boolean isDisabled = false;
            // HashMap order, so the order of the blocked lists is not fixed.
            for (final Map.Entry<String, Boolean> entry : enabled.entrySet()) {
                if (!entry.getValue()) continue;
                // An enabled name disables the SDK whether or not a profile by that name is
                // registered.
                isDisabled |= profileNames.contains(entry.getKey());
                final PrivacyProfile profile = profiles.get(entry.getKey());
                if (profile == null) continue;
                for (final String guid : profile.blockedGuids) {
                    // The contains check keeps each GUID once when profiles overlap.
                    if (!blockedGuids.contains(guid)) blockedGuids.add(guid);
                }
                for (final EventType type : profile.blockedEventTypes) {
                    if (!blockedEventTypes.contains(type)) blockedEventTypes.add(type);
                }
            }
            // Returning inside the lock skips the listeners when the flag is unchanged; a change
            // to the blocked lists alone notifies no one.
            if (disabled == isDisabled) return;
            disabled = isDisabled;
        }
        // Listeners run after the lock is released, so other threads are not held up by them; the
        // copy-on-write list lets the set change while they are called.
        for (final PrivacyProfileListener listener : listeners) {
            listener.updateGdprStatus();
        }
    }
}
