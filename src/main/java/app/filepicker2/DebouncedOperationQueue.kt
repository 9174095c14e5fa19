package app.filepicker2

import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.TimeUnit

class DebouncedOperationQueue<T : Any> {

    private val operationSubject = PublishSubject.create<T>()
    /**
     * Guarded by its own monitor; enqueue, the batch clear and snapshotOperations lock it
     * before touching the list.
     */
    private val pendingOperations = mutableListOf<T>()

    // Collects operations as they arrive and emits them in batches, clearing the pending list after each batch.
    val debouncedStream: Observable<MutableList<T>> = operationSubject
            .doOnNext(ListCollector(pendingOperations))
            .buffer(operationSubject.debounce(1500L, TimeUnit.MILLISECONDS))
            .doOnNext { synchronized(pendingOperations) { pendingOperations.clear() } }

    fun enqueue(operation: T) {
        operationSubject.onNext(operation)
    }

    /**
     * Returns a copy, so later clears do not change what the caller holds.
     */
    fun snapshotOperations(): List<T> {
        return synchronized(pendingOperations) { pendingOperations.toList() }
    }

    private class ListCollector<T : Any>(private val list: MutableList<T>) : Consumer<T> {
        override fun accept(p0: T) {
            synchronized(list) { list.add(p0) }
        }
    }

    companion object

}
