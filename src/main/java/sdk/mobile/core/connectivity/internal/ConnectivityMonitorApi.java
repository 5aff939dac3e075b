package sdk.mobile.core.connectivity.internal;

/*! \brief The connectivity monitor as the SDK hands it on. */
public interface ConnectivityMonitorApi {
}
