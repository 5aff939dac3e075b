package tracker.controller;

/*! \brief Listener of the instance's sleep state. */
public interface SleepListener {
}
