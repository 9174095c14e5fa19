/*
 * Runs queued items one at a time: processNext polls an item, subscribes to the Completable that
 * createTask builds from it, and calls itself again on completion or error. Subclasses add items
 * via getQueue, and clear empties the queue.
 */
package app.util3

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import app.log.Log2
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs queued tasks one after another.
 */
abstract class SerialTaskQueue {

    private val tasks: ConcurrentLinkedQueue<Any> = ConcurrentLinkedQueue()

    private var current: Disposable = Disposable.disposed()

    private val doneFlag = AtomicBoolean(false)

    fun clear() {
        tasks.clear()
        doneFlag.set(true)
        processNext()
    }

    protected abstract fun createTask(task: Any): Completable

    protected abstract fun beforeProcess()

    protected fun getQueue(): ConcurrentLinkedQueue<Any> {
        return tasks
    }

    @Synchronized
    protected fun processNext() {
        // A new task starts only if the previous subscription is disposed or doneFlag is set;
        // beforeProcess runs even when the queue turns out empty.
        if (current.isDisposed || true == doneFlag.get()) {
            beforeProcess()
            val task = tasks.poll()
            task ?: return
            doneFlag.set(false)
            // doOnError sets doneFlag first, so the call from the error callback passes the check
            // above.
            current = createTask(task)
                .doOnError(Consumer { doneFlag.set(true) })
                .subscribe(Action { processNext() },
                    Consumer { error: Throwable ->
                        Log2.errorWithException(javaClass.name, error)
                        processNext()
                    })
        }
    }

}
