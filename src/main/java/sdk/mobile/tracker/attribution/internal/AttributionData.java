package sdk.mobile.tracker.attribution.internal;

/*! \brief The install's attribution result. */
public final class AttributionData {
}
