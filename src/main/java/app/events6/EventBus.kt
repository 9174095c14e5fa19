package app.events6

import disposables.Disposable
import functions.Consumer
import reactive.EventRelay

class EventBus : EventSourceFactory, EventRegistrar {

    /**
     * A relay never terminates, so one failing consumer cannot end the stream for later events.
     */
    private val subject: EventRelay<UploadAndShareFileEvent> = EventRelay.create()

    override fun subscribe(consumer: Consumer<UploadAndShareFileEvent>): Disposable = subject
        .subscribe(consumer)

    /**
     * Events are pushed straight to current subscribers; anyone subscribing later does not receive
     * them.
     */
    override fun register(event: UploadAndShareFileEvent) {
        subject.onNext(event)
    }
}
