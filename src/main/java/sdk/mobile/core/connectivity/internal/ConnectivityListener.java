package sdk.mobile.core.connectivity.internal;

/*! \brief Listener of the connectivity monitor. */
public interface ConnectivityListener {
}
