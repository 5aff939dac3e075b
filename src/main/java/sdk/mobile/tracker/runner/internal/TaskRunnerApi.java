package sdk.mobile.tracker.runner.internal;

/*! \brief The task runner as the SDK hands it on. */
public interface TaskRunnerApi {
}
