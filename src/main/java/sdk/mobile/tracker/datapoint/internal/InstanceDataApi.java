package sdk.mobile.tracker.datapoint.internal;

/*! \brief The instance data as the SDK hands it on. */
public interface InstanceDataApi {
}
