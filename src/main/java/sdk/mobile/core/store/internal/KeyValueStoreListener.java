package sdk.mobile.core.store.internal;

import androidx.annotation.NonNull;

/*! \brief Told when a value is registered in a key-value store. */
public interface KeyValueStoreListener {

    /**
     * Called after the value is stored, outside the store's lock.
     */
    void onIdentityRegistered(@NonNull KeyValueStoreApi changedStore, @NonNull String key);

    void onIdentityChange(@NonNull KeyValueStoreApi identity, @NonNull String value);
}
