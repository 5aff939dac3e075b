package tracker.controller;

/*! \brief The controller as the instance state calls it. */
public interface ControllerApi {

    void applyConfig();

    /**
     * InstanceState passes the new limit-ad-tracking value here, only when that value changes.
     */
    void queueInstall(boolean isOptoutInstall);
}
