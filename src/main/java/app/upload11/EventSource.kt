package app.upload11

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * Side that listens for upload-and-share results; the returned Disposable ends the subscription.
 */
interface EventSource {
    fun subscribe(consumer: Consumer<UploadAndShareFileResultEvent>): Disposable
}
