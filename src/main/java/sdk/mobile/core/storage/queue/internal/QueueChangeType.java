package sdk.mobile.core.storage.queue.internal;

/*! \brief How a queue changed. */
public enum QueueChangeType {
    /**
     * EventQueue.add reports Add once the event is already in its list.
     */
    Add,
    Remove
}
