package sdk.mobile.tracker.deeplink.internal;

/*! \brief The parts of the install's referral. */
public final class ReferralComponents {
}
