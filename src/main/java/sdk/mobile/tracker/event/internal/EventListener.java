package sdk.mobile.tracker.event.internal;

import androidx.annotation.NonNull;

import sdk.mobile.core.storage.queue.internal.QueueChangeType;

/*! \brief Told when an event queue changes. */
public interface EventListener {

    /**
     * Called after the event is already in the queue's list.
     */
    void onEventAdded(@NonNull Event event, @NonNull QueueChangeType type);
}
