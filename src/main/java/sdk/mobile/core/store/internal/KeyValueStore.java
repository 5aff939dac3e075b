package sdk.mobile.core.store.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sdk.mobile.core.json.internal.JsonElement;
import sdk.mobile.core.json.internal.JsonObject;
import sdk.mobile.core.json.internal.JsonObjectApi;

import java.util.concurrent.CopyOnWriteArrayList;

/*! \brief Values the app registers on the tracker instance, such as identity links. */
public final class KeyValueStore implements KeyValueStoreApi {

    @NonNull
    public final JsonObjectApi data = JsonObject.build();
    @NonNull
    public final CopyOnWriteArrayList<KeyValueStoreListener> listeners = new CopyOnWriteArrayList<>();

    /*! \brief Stores a JSON value (string, number, boolean ...) under the key, then tells the listeners. */
    public void register(@NonNull final String key, @Nullable final Object value) {
        synchronized (this) {
            // A null value removes the key instead of storing a JSON null.
            data.setJsonElement(key, new JsonElement(value));
        }
        // Listeners are told outside the lock, so one of them may call getData without blocking.
        for (final KeyValueStoreListener listener : listeners) {
            listener.onIdentityRegistered(this, key);
        }
    }

    @NonNull
    public synchronized JsonObjectApi getData() {
        // A deep copy; callers cannot change the stored values through it.
        return data.copy();
    }

    public synchronized boolean hasData() {
        // True once any key is held; registering null for the only key makes it false again.
        return data.keys().iterator().hasNext();
    }
}
