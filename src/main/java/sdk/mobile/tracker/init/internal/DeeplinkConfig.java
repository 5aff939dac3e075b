package sdk.mobile.tracker.init.internal;

/*! \brief Deeplink settings from the init response. */
public final class DeeplinkConfig {
}
