package sdk.mobile.tracker.privacy.internal;

/*! \brief Told when privacy starts or stops disabling the SDK. */
public interface PrivacyProfileListener {

    /**
     * Called outside the manager's lock, and only when the disabled flag flips.
     */
    void updateGdprStatus();
}
