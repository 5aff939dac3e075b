/*
 * Bundles the tracker's reported values, split into instance data and state data, with the lists
 * that block or restrict what is reported and a flag that disables the SDK. Each list field is
 * replaced whole by a synchronized setter that stores the list it is given. The two data holders
 * are created once here and returned by their accessors, so every caller shares the same
 * instances.
 */
package sdk.mobile.tracker.datapoint.internal;

import androidx.annotation.NonNull;

import sdk.mobile.tracker.event.internal.EventType;

import java.util.ArrayList;
import java.util.List;

/*! \brief The values the tracker reports, and the lists that limit what it reports. */
public final class DataPoints implements DataPointsApi {

    @NonNull
    private final InstanceData instanceData = new InstanceData();
    @NonNull
    private final StateData stateData = new StateData();

    /**
     * Each list starts empty, so it is never null before a setter runs.
     */
    @NonNull
    public List<String> blockedGuids = new ArrayList<>();
    @NonNull
    public List<EventType> blockedEventTypes = new ArrayList<>();
    @NonNull
    public List<EventType> deniedEventTypes = new ArrayList<>();
    @NonNull
    public List<String> tokenArbiters = new ArrayList<>();
    @NonNull
    public List<String> registeredTypes = new ArrayList<>();
    @NonNull
    public List<String> basicHosts = new ArrayList<>();
    @NonNull
    public List<String> handshakeHosts = new ArrayList<>();
    /**
     * False until setSdkDisabled is called.
     */
    public boolean sdkDisabled;

    /**
     * Returned through its interface type, while stateData hands out the concrete class.
     */
    @NonNull
    public InstanceDataApi instanceData() {
        return instanceData;
    }

    @NonNull
    public StateData stateData() {
        return stateData;
    }

    public synchronized void setBlockedGuids(@NonNull final List<String> blockedGuids) {
        // Stores the caller's list itself, so changes the caller makes to it later show through
        // here.
        this.blockedGuids = blockedGuids;
    }

    public synchronized void setBlockedEventTypes(@NonNull final List<EventType> blockedEventTypes) {
        this.blockedEventTypes = blockedEventTypes;
    }

    public synchronized void setDeniedEventTypes(@NonNull final List<EventType> deniedEventTypes) {
        this.deniedEventTypes = deniedEventTypes;
    }

    public synchronized void setTokenArbiters(@NonNull final List<String> tokenArbiters) {
        this.tokenArbiters = tokenArbiters;
    }

    public synchronized void setRegisteredTypes(@NonNull final List<String> registeredTypes) {
        this.registeredTypes = registeredTypes;
    }

    public synchronized void setBasicHosts(@NonNull final List<String> basicHosts) {
        this.basicHosts = basicHosts;
    }

    public synchronized void setHandshakeHosts(@NonNull final List<String> handshakeHosts) {
        this.handshakeHosts = handshakeHosts;
    }

    public synchronized void setSdkDisabled(final boolean sdkDisabled) {
        this.sdkDisabled = sdkDisabled;
    }
}
