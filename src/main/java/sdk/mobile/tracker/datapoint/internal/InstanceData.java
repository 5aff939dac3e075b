/*
 * Holds what the tracker reports about this SDK instance and install in public nullable fields
 * that start null, or zero for senderId. Some fields have synchronized setters; the SDK build
 * fields, consent, deviceId and installId have no setter here. Setters keep the objects they are
 * given by reference, so a JsonObjectApi passed in stays shared with the caller.
 */
package sdk.mobile.tracker.datapoint.internal;

import androidx.annotation.Nullable;

import sdk.mobile.core.json.internal.JsonArrayApi;
import sdk.mobile.core.json.internal.JsonObjectApi;
import sdk.mobile.tracker.init.internal.DeeplinkConfig;
import sdk.mobile.tracker.referrer.internal.InstallReferrer;

/*! \brief What the tracker reports about this SDK instance and install. */
public final class InstanceData implements InstanceDataApi {

    /**
     * No setter covers this field, the next three, consent, deviceId or installId.
     */
    @Nullable
    public String sdkVersion;
    @Nullable
    public String sdkBuildDate;
    @Nullable
    public String sdkProtocol;
    @Nullable
    public String sdkApiLevel;
    @Nullable
    public JsonObjectApi sdkWrapper;
    @Nullable
    public JsonArrayApi modules;
    @Nullable
    public JsonObjectApi deeplinkPrefetch;
    @Nullable
    public JsonObjectApi consent;
    @Nullable
    public String deviceId;
    @Nullable
    public String installId;
    @Nullable
    public String deviceIdOverride;
    @Nullable
    public JsonObjectApi identityData;
    /**
     * A primitive, so it reads 0 until setSenderId is called.
     */
    public long senderId;
    @Nullable
    public String appGuid;
    @Nullable
    public JsonObjectApi identityLinks;
    @Nullable
    public InstallReferrer installReferrer;
    @Nullable
    public DeeplinkConfig deeplinkConfig;

    public synchronized void setSdkWrapper(@Nullable final JsonObjectApi sdkWrapper) {
        this.sdkWrapper = sdkWrapper;
    }

    public synchronized void setModules(@Nullable final JsonArrayApi modules) {
        this.modules = modules;
    }

    public synchronized void setDeeplinkPrefetch(@Nullable final JsonObjectApi deeplinkPrefetch) {
        this.deeplinkPrefetch = deeplinkPrefetch;
    }

    public synchronized void setDeviceIdOverride(@Nullable final String deviceIdOverride) {
        this.deviceIdOverride = deviceIdOverride;
    }

    /**
     * Kept by reference, so changes made later through the passed object show here.
     */
    public synchronized void setIdentityData(@Nullable final JsonObjectApi identityData) {
        this.identityData = identityData;
    }

    public synchronized void setSenderId(final long senderId) {
        this.senderId = senderId;
    }

    public synchronized void setAppGuid(@Nullable final String appGuid) {
        this.appGuid = appGuid;
    }

    /**
     * Null clears the links; the setter locks this instance like every other setter here.
     */
    public synchronized void setIdentityLinks(@Nullable final JsonObjectApi identityLinks) {
        this.identityLinks = identityLinks;
    }

    public synchronized void setInstallReferrer(@Nullable final InstallReferrer installReferrer) {
        this.installReferrer = installReferrer;
    }

    public synchronized void setDeeplinkConfig(@Nullable final DeeplinkConfig deeplinkConfig) {
        this.deeplinkConfig = deeplinkConfig;
    }
}
