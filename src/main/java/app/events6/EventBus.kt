package app.events6

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.PublishSubject

class EventBus : EventSourceFactory, EventRegistrar {

    /**
     * Nothing ever calls onError or onComplete on the subject, so it never terminates, and one
     * failing consumer cannot end the stream for later events.
     */
    private val subject: PublishSubject<UploadAndShareFileEvent> = PublishSubject.create()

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
