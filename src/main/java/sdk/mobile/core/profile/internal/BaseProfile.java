package sdk.mobile.core.profile.internal;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

/*! \brief A profile kept in the app's SharedPreferences under its name. */
public abstract class BaseProfile {

    @NonNull
    protected final SharedPreferences preferences;
    private boolean loaded;

    public BaseProfile(@NonNull final Context context, @NonNull final String name) {
        // Profiles built with the same name read and write the same preferences file.
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public final synchronized boolean isLoaded() {
        return loaded;
    }

    /*! \brief Reads the stored values, marks the profile loaded, then tells the listener. */
    public final void load(@NonNull final ProfileLoadListener listener) {
        synchronized (this) {
            // Reading and marking loaded share one lock, so isLoaded never returns true before the
            // values are read.
            readValues();
            loaded = true;
        }
        // The listener is told outside the lock; calling load again reads the values again.
        listener.onProfileLoaded();
    }

    /*! \brief Reads the profile's stored values. */
    protected abstract void readValues();
}
