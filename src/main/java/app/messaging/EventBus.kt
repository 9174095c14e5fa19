package app.messaging

import Oq.b_2
import rq.c_2
import tq.f_2

/**
 * One event stream serves both subscribe and post, so every subscriber sees every
 * QuickTourLoadingEvent posted here.
 */
class EventBus : EventSource, EventPublisher {
    private val events = b_2.C1<QuickTourLoadingEvent>()

    override fun subscribe(consumer: f_2<QuickTourLoadingEvent>): c_2 {
        return events.e1(consumer)
    }

    override fun post(event: QuickTourLoadingEvent) {
        events.c(event)
    }
}
