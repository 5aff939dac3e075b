/*
 * Holds what the tracker reports about the install's current state in public nullable fields, each
 * written by a synchronized setter that stores the reference it is given.
 */
package sdk.mobile.tracker.datapoint.internal;

import androidx.annotation.Nullable;

import sdk.mobile.core.json.internal.JsonObjectApi;
import sdk.mobile.tracker.attribution.internal.AttributionData;
import sdk.mobile.tracker.deeplink.internal.ReferralComponents;

/*! \brief What the tracker reports about the install's current state. */
public final class StateData {

    @Nullable
    public AttributionData attribution;
    @Nullable
    public ReferralComponents referralComponents;
    @Nullable
    public JsonObjectApi customDeviceIds;
    /**
     * Boxed, so it holds null until set, which differs from false.
     */
    @Nullable
    public Boolean appLimitAdTracking;

    public synchronized void setAttribution(@Nullable final AttributionData attribution) {
        this.attribution = attribution;
    }

    public synchronized void setReferralComponents(@Nullable final ReferralComponents referralComponents) {
        this.referralComponents = referralComponents;
    }

    public synchronized void setCustomDeviceIds(@Nullable final JsonObjectApi customDeviceIds) {
        this.customDeviceIds = customDeviceIds;
    }

    /**
     * Passing null returns the field to its unset state.
     */
    public synchronized void setAppLimitAdTracking(@Nullable final Boolean appLimitAdTracking) {
        this.appLimitAdTracking = appLimitAdTracking;
    }

    /*! \brief The device's limit-ad-tracking setting; nothing here reads one, so it stays false. */
    public boolean isDeviceLimitAdTracking() {
        return false;
    }
}
