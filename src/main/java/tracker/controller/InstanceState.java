/*
 * Holds what the app sets on the tracker instance: key-value stores for identity links, custom
 * device IDs and deeplink prefetch data, privacy profiles and their states, consent,
 * privacy-disabled and app limit-ad-tracking. The two setters with listeners change their value
 * under this object's lock, notify only on a real change, and call listeners after the lock is
 * released. Listener lists are copy-on-write, so a listener can be added or removed while a
 * notification iterates.
 */
package tracker.controller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sdk.mobile.core.store.internal.KeyValueStore;
import sdk.mobile.tracker.privacy.internal.ConsentState;
import sdk.mobile.tracker.privacy.internal.PrivacyProfile;
import sdk.mobile.tracker.privacy.internal.PrivacyProfileListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/*! \brief What the app sets on the tracker instance, before and after the controller loads. */
public final class InstanceState {

    @NonNull
    private final KeyValueStore identityLinkStore = new KeyValueStore();
    @NonNull
    private final KeyValueStore customDeviceIdStore = new KeyValueStore();
    @NonNull
    private final KeyValueStore deeplinkPrefetchStore = new KeyValueStore();
    /**
     * Plain collections handed out live by their getters; callers change them directly through
     * those getters.
     */
    @NonNull
    private final List<PrivacyProfile> privacyProfiles = new ArrayList<>();
    @NonNull
    private final Map<String, Boolean> privacyProfileStates = new LinkedHashMap<>();
    /**
     * Starts at NOT_ANSWERED, so setting NOT_ANSWERED first notifies nobody.
     */
    @NonNull
    private ConsentState consentState = ConsentState.NOT_ANSWERED;

    public boolean privacyDisabled;
    /*! Null until the app or the controller sets it. */
    @Nullable
    public Boolean appLimitAdTracking;

    @NonNull
    public final CopyOnWriteArrayList<ControllerApi> limitAdTrackingListeners = new CopyOnWriteArrayList<>();
    @NonNull
    public final CopyOnWriteArrayList<ConsentListener> consentListeners = new CopyOnWriteArrayList<>();
    @NonNull
    public final CopyOnWriteArrayList<PrivacyProfileListener> privacyListeners = new CopyOnWriteArrayList<>();
    @NonNull
    public final CopyOnWriteArrayList<SleepListener> sleepListeners = new CopyOnWriteArrayList<>();

    @NonNull
    public KeyValueStore getIdentityLinkStore() {
        return identityLinkStore;
    }

    @NonNull
    public KeyValueStore getCustomDeviceIdStore() {
        return customDeviceIdStore;
    }

    @NonNull
    public KeyValueStore getDeeplinkPrefetchStore() {
        return deeplinkPrefetchStore;
    }

    /*! \brief The live list of privacy profiles the app registers. */
    @NonNull
    public List<PrivacyProfile> getPrivacyProfiles() {
        return privacyProfiles;
    }

    /*! \brief The live map of privacy profile names to their enabled state. */
    @NonNull
    public Map<String, Boolean> getPrivacyProfileStates() {
        return privacyProfileStates;
    }

    public synchronized void setPrivacyDisabled(final boolean privacyDisabled) {
        this.privacyDisabled = privacyDisabled;
    }

    public synchronized boolean isAppLimitAdTracking() {
        // A never-set null reads as false.
        return appLimitAdTracking != null && appLimitAdTracking;
    }

    /*! \brief Sets the app's limit-ad-tracking value; a change is sent with an install. */
    public void setAppLimitAdTracking(final boolean limit) {
        synchronized (this) {
            // Null means never set, so the first call notifies even with false. Trace: null to
            // false notifies, false again returns, true notifies.
            if (appLimitAdTracking != null && appLimitAdTracking == limit) return;
            appLimitAdTracking = limit;
        }
        // Each listener gets queueInstall with the new value, outside the lock, so listener code
        // never runs while this object's monitor is held.
        for (final ControllerApi listener : limitAdTrackingListeners) {
            listener.queueInstall(limit);
        }
    }

    @NonNull
    public synchronized ConsentState getConsentState() {
        return consentState;
    }

    public void setConsentState(@NonNull final ConsentState state) {
        synchronized (this) {
            // The same state returns without notifying, so GRANTED twice produces one call.
            if (consentState == state) return;
            consentState = state;
        }
        for (final ConsentListener listener : consentListeners) {
            listener.onPermissionResult(state);
        }
    }
}
