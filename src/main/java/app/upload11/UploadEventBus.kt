/*
 * Relays upload events through a PublishRelay to the current subscribers only, on the posting
 * thread. Events posted while no one is subscribed are dropped, and the relay never completes or
 * errors.
 */
package app.upload11

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.disposables.Disposable
import com.jakewharton.rxrelay3.PublishRelay

class UploadEventBus : EventSource, EventSink {
    private val subject = PublishRelay.create<UploadAndShareFileResultEvent>()
    override fun subscribe(consumer: Consumer<UploadAndShareFileResultEvent>): Disposable {
        return subject.subscribe(consumer)
    }

    override fun post(event: UploadAndShareFileResultEvent) {
        subject.accept(event)
    }
}
