package sdk.mobile.tracker.privacy.internal;

/*! \brief The user's answer to the consent request. */
public enum ConsentState {
    GRANTED,
    DECLINED,
    /**
     * This is the state a consent profile holds until an answer is stored.
     */
    NOT_ANSWERED
}
