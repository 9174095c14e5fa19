package app.filepicker2

import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.TimeUnit

class DebouncedOperationQueue {

    private val operationSubject = PublishSubject.create<Any>()
    /**
     * Not synchronized; enqueue, the batch clear and snapshotOperations must run on threads that
     * do not race.
     */
    private val pendingOperations = mutableListOf<Any>()

    // Collects operations as they arrive and emits them in batches, clearing the pending list after each batch.
    private val debouncedStream = operationSubject
            .doOnNext(ListCollector(pendingOperations))
            .buffer(operationSubject.debounce(1500L, TimeUnit.MILLISECONDS))
            .doOnNext { pendingOperations.clear() }

    fun enqueue(operation: Any) {
        operationSubject.onNext(operation)
    }

    fun getDebouncedStream(): Observable<out Any> {
        return debouncedStream
    }

    /**
     * Returns a copy, so later clears do not change what the caller holds.
     */
    fun snapshotOperations(): List<Any> {
        return pendingOperations.toList()
    }

    private class ListCollector(private val list: MutableList<Any>) : Consumer<Any> {
        override fun accept(p0: Any) {
            list.add(p0)
        }
    }

    companion object

}
