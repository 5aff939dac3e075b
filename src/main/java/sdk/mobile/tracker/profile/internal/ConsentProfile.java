/*
 * Keeps the consent state and its time both in memory and in shared preferences. load reads both
 * keys, and each setter updates its field and then writes its key with apply. Until load runs, the
 * state is NOT_ANSWERED and the time is 0.
 */
package sdk.mobile.tracker.profile.internal;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import sdk.mobile.tracker.privacy.internal.ConsentState;

/*! \brief The stored consent choice and when it was made. */
public final class ConsentProfile {

    @NonNull
    private final SharedPreferences preferences;
    @NonNull
    private ConsentState state = ConsentState.NOT_ANSWERED;
    /**
     * Public, so a direct assignment skips the preferences write that setUpdatedTimeMillis does.
     */
    public long updatedTimeMillis;

    ConsentProfile(@NonNull final SharedPreferences preferences) {
        this.preferences = preferences;
    }

    synchronized void load() {
        // valueOf throws IllegalArgumentException if the stored text names no ConsentState, so
        // this key must hold only names written by setState.
        state = ConsentState.valueOf(preferences.getString("consent_state", ConsentState.NOT_ANSWERED.name()));
        updatedTimeMillis = preferences.getLong("consent_updated_time_millis", 0L);
    }

    @NonNull
    public synchronized ConsentState getState() {
        return state;
    }

    public synchronized void setState(@NonNull final ConsentState state) {
        this.state = state;
        preferences.edit().putString("consent_state", state.name()).apply();
    }

    public synchronized void setUpdatedTimeMillis(final long updatedTimeMillis) {
        this.updatedTimeMillis = updatedTimeMillis;
        preferences.edit().putLong("consent_updated_time_millis", updatedTimeMillis).apply();
    }
}
