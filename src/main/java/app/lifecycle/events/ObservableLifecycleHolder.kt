/*
 * Implements SessionHost with empty lifecycle and connection methods. getSession and observeEvents
 * return the same BehaviorSubject, which is typed as a plain Observable so nothing here can emit
 * to it.
 */
package app.lifecycle.events

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

class ObservableLifecycleHolder : SessionHost {
    override fun onStop() {
    }

    private val session: Observable<Any> = BehaviorSubject.create()

    override fun getSession(): Observable<Any> = session

    override fun initialize() {
    }

    override fun observeEvents(): Observable<Any> = session

    override fun onStart() {
    }

    override fun connect() {
    }

    override fun disconnect() {
    }
}
