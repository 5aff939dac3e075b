package sdk.mobile.tracker.datapoint.internal;

/*! \brief The data points as the SDK hands them on. */
public interface DataPointsApi {
}
