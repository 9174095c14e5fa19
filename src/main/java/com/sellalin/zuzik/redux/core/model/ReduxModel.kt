package com.sellalin.zuzik.redux.core.model

import com.sellalin.zuzik.redux.core.store.Action
import com.sellalin.zuzik.redux.core.store.Reducer
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * Base of a model: subclasses register action streams and reducers in their constructor; init()
 * subscribes the streams, and every action they emit is run through the reducers, in the order they
 * were added, on [scheduler]. An ErrorAction, or an error ending a stream, goes to [error] instead.
 */
abstract class ReduxModel<State : Any>(
        defaultState: State,
        private val scheduler: Scheduler
) : Redux.Model<State> {

    private val stateSubject = BehaviorSubject.createDefault(defaultState)
    private val errorSubject = PublishSubject.create<Throwable>()
    private val actions = mutableListOf<Observable<out Action?>>()
    private val reducers = mutableListOf<Reducer<State>>()
    private val subscriptions = CompositeDisposable()

    override val state: Observable<State> = stateSubject

    override val error: Observable<Throwable> = errorSubject

    protected fun addAction(action: Observable<out Action?>) {
        actions.add(action)
    }

    protected fun addReducer(reducer: Reducer<State>) {
        reducers.add(reducer)
    }

    override fun <Property> property(propertySelector: (State) -> Property): Observable<Property> =
            state.map { propertySelector(it) }.distinctUntilChanged()

    override fun <Property> versionProperty(versionPropertySelector: (State) -> Version<Property>): Observable<Property> =
            state.map { versionPropertySelector(it) }
                    .distinctUntilChanged { old, new -> old.version == new.version }
                    .map { it.data }

    override fun init() {
        subscriptions.clear()
        actions.forEach { action ->
            subscriptions.add(action.observeOn(scheduler).subscribe({ it?.let(::dispatch) }, errorSubject::onNext))
        }
    }

    override fun release() {
        subscriptions.clear()
    }

    private fun dispatch(action: Action) {
        if (action is ErrorAction) {
            errorSubject.onNext(action.error)
            return
        }
        stateSubject.onNext(reducers.fold(stateSubject.value!!) { state, reducer -> reducer.reduce(state, action) })
    }
}
