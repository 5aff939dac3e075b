package sdk.mobile.tracker.profile.internal;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.UUID;

/*! \brief The install's identifiers and the sleep state. */
public final class MainProfile implements MainProfileApi {

    @NonNull
    private final SharedPreferences preferences;
    /*! The device ID received for this install, if any. */
    @Nullable
    public String deviceId;
    /**
     * The install ID and sender ID are not loaded or stored here, so they start as null and 0.
     */
    @Nullable
    private String installId;
    @Nullable
    private String defaultInstallId;
    private long senderId;
    private boolean sleep;

    MainProfile(@NonNull final SharedPreferences preferences) {
        this.preferences = preferences;
    }

    synchronized void load() {
        sleep = preferences.getBoolean("sleep", false);
        // The default install ID is made once and kept for the life of the install.
        defaultInstallId = preferences.getString("default_install_id", null);
        // The field is set before the asynchronous apply, so this load already returns the new ID.
        if (defaultInstallId == null) {
            defaultInstallId = UUID.randomUUID().toString();
            preferences.edit().putString("default_install_id", defaultInstallId).apply();
        }
    }

    @Nullable
    public synchronized String getInstallId() {
        return installId;
    }

    @Nullable
    public synchronized String getDefaultInstallId() {
        return defaultInstallId;
    }

    public synchronized long getSenderId() {
        return senderId;
    }

    public synchronized boolean isSleep() {
        return sleep;
    }

    /**
     * apply stores in the background, but the field changes at once.
     */
    public synchronized void setSleep(final boolean sleep) {
        this.sleep = sleep;
        preferences.edit().putBoolean("sleep", sleep).apply();
    }
}
