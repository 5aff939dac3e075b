/*
 * Keeps the init-complete flag and the quota state in memory. load reads them from shared
 * preferences, and each setter writes its value back with apply. The InitResponse is built with
 * its defaults when the profile is made, and the same object is returned every time. It is never
 * written to preferences.
 */
package sdk.mobile.tracker.profile.internal;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import sdk.mobile.tracker.init.internal.InitResponse;

/*! \brief The init state: the response, whether init completed and the install quota state. */
public final class InitProfile {

    @NonNull
    private final SharedPreferences preferences;
    @NonNull
    private final InitResponse response = new InitResponse();
    private boolean complete;
    private boolean sdkDisabled;
    /**
     * The quota fields are public, so assigning them directly changes memory only. Use the setters
     * to persist a value.
     */
    public int quotaId;
    public int quotaIndex;
    public boolean quotaBestFit;

    InitProfile(@NonNull final SharedPreferences preferences) {
        this.preferences = preferences;
    }

    synchronized void load() {
        // On a fresh install, every key is missing, so init reads as not complete, quota id and
        // index as 0, and best fit as off.
        complete = preferences.getBoolean("init_complete", false);
        quotaId = preferences.getInt("quota_id", 0);
        quotaIndex = preferences.getInt("quota_index", 0);
        quotaBestFit = preferences.getBoolean("quota_best_fit", false);
    }

    @NonNull
    public InitResponse getResponse() {
        // Not synchronized: callers read and change the public fields of this one shared response
        // object directly.
        return response;
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized void setComplete(final boolean complete) {
        this.complete = complete;
        preferences.edit().putBoolean("init_complete", complete).apply();
    }

    public synchronized boolean isSdkDisabled() {
        return sdkDisabled;
    }

    public synchronized void setQuotaId(final int quotaId) {
        this.quotaId = quotaId;
        preferences.edit().putInt("quota_id", quotaId).apply();
    }

    public synchronized void setQuotaIndex(final int quotaIndex) {
        this.quotaIndex = quotaIndex;
        preferences.edit().putInt("quota_index", quotaIndex).apply();
    }

    public synchronized void setQuotaBestFit(final boolean quotaBestFit) {
        this.quotaBestFit = quotaBestFit;
        preferences.edit().putBoolean("quota_best_fit", quotaBestFit).apply();
    }
}
