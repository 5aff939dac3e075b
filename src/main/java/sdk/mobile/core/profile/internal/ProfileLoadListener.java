package sdk.mobile.core.profile.internal;

/*! \brief Told when a profile has read its stored values. */
public interface ProfileLoadListener {

    /**
     * Called on the loading thread, after isLoaded already returns true.
     */
    void onProfileLoaded();
}
