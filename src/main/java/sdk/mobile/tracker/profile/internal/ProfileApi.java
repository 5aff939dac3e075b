package sdk.mobile.tracker.profile.internal;

/*! \brief The tracker's stored profile as the SDK hands it on. */
public interface ProfileApi {
}
