package sdk.mobile.core.store.internal;

/*! \brief A key-value store as the SDK hands it on. */
public interface KeyValueStoreApi {
}
