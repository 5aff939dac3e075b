package sdk.mobile.tracker.privacy.internal;

/*! \brief The privacy profile manager as the SDK hands it on. */
public interface PrivacyProfileManagerApi {
}
