package sdk.mobile.core.json.internal;

/*! \brief A JSON value as the SDK hands it on. */
public interface JsonElementApi {
}
