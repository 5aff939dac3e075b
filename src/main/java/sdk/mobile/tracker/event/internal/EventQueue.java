/*
 * Keeps pending events in a copy-on-write list and, after each add, tells every registered
 * listener with QueueChangeType.Add.
 */
package sdk.mobile.tracker.event.internal;

import androidx.annotation.NonNull;

import sdk.mobile.core.storage.queue.internal.QueueChangeType;

import java.util.concurrent.CopyOnWriteArrayList;

/*! \brief The events of one kind that wait to be sent. */
public final class EventQueue {

    @NonNull
    public final CopyOnWriteArrayList<Event> events = new CopyOnWriteArrayList<>();
    @NonNull
    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(@NonNull final EventListener listener) {
        // addIfAbsent keeps a listener from being registered twice, so it is told once per event.
        listeners.addIfAbsent(listener);
    }

    public void add(@NonNull final Event event) {
        // The event is appended before listeners run, so they already find it in events.
        events.add(event);
        for (final EventListener listener : listeners) {
            listener.onEventAdded(event, QueueChangeType.Add);
        }
    }
}
