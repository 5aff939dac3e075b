package sdk.mobile.tracker.referrer.internal;

/*! \brief The referrer the app store reported for the install. */
public final class InstallReferrer {
}
