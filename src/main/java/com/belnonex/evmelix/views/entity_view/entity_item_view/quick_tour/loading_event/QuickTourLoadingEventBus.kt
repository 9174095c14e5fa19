/*
 * Relays quick tour loading events through a PublishSubject, so one object serves as both emitter
 * and subscriber. Subscribers receive only events emitted after they subscribe, and no events are
 * buffered or replayed.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.loading_event

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

class QuickTourLoadingEventBus : QuickTourLoadingEventSubscriber, QuickTourLoadingEventEmitter {

    private val source: PublishSubject<QuickTourLoadingEvent> = PublishSubject.create()

    override fun subscribe(consumer: Consumer<QuickTourLoadingEvent>): Disposable =
        source.subscribe(consumer)

    override fun emitEvent(event: QuickTourLoadingEvent) {
        source.onNext(event)
    }

}
