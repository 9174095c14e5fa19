package app.util3

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Works through a queue of items one at a time: processQueue starts the load of the first queued
 * item unless one is running, and the next starts when it ends (a failed load counts as ended).
 * clearQueue drops the queue, cancels the running load and calls onReset.
 */
abstract class ItemUploader<T : Any> {

    private val pending = mutableListOf<T>()

    private var running: Disposable? = null

    protected fun queue(): MutableList<T> = pending

    protected abstract fun load(item: Any): Completable

    protected abstract fun onReset()

    protected fun processQueue() {
        if (running != null || pending.isEmpty()) return
        val item = pending.removeAt(0)
        var done = false
        val subscription = load(item)
            .onErrorComplete()
            .subscribe {
                done = true
                running = null
                processQueue()
            }
        if (!done) running = subscription
    }

    fun clearQueue() {
        pending.clear()
        running?.dispose()
        running = null
        onReset()
    }
}
