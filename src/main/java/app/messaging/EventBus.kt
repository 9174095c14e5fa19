/*
 * Relays QuickTourLoadingEvent objects from publishers to subscribers through one PublishSubject,
 * so a subscriber receives only events posted after it subscribed.
 */
package app.messaging

import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.loading_event.QuickTourLoadingEvent
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.PublishSubject

class EventBus : EventSource, EventPublisher {
    private val events = PublishSubject.create<QuickTourLoadingEvent>()

    override fun subscribe(consumer: Consumer<QuickTourLoadingEvent>): Disposable {
        return events.subscribe(consumer)
    }

    /**
     * Calls should not overlap across threads, since PublishSubject expects serialized onNext
     * calls.
     */
    override fun post(event: QuickTourLoadingEvent) {
        events.onNext(event)
    }
}
