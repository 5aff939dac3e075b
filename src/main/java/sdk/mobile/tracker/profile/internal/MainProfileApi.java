package sdk.mobile.tracker.profile.internal;

/*! \brief The main profile as the SDK hands it on. */
public interface MainProfileApi {
}
