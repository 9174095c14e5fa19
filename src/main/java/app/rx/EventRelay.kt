package app.rx

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * A stream of events that keeps the latest one for observers that come later: values come in through
 * accept, a failure through onError.
 */
class EventRelay<T : Any> private constructor(private val subject: BehaviorSubject<T>) : Observable<T>() {

    fun accept(value: T) {
        subject.onNext(value)
    }

    fun onError(error: Throwable) {
        subject.onError(error)
    }

    override fun subscribeActual(observer: Observer<in T>) {
        subject.subscribe(observer)
    }

    companion object {
        @JvmStatic
        fun <T : Any> create(): EventRelay<T> = EventRelay(BehaviorSubject.create())
    }
}
