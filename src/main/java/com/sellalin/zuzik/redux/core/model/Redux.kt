/*
 * Groups the model, view and presenter contracts: a model streams state and errors between init
 * and release, and a presenter serves a view between onStart and onStop.
 */
package com.sellalin.zuzik.redux.core.model

import io.reactivex.Observable

interface Redux {

    interface Model<out State : Any> {
        val state: Observable<@UnsafeVariance State>
        fun <Property> property(propertySelector: (State) -> Property): Observable<Property>
        fun <Property> versionProperty(versionPropertySelector: (State) -> Version<Property>): Observable<Property>
        val error: Observable<Throwable>
        fun init()
        fun release()
    }

    interface View

    interface Presenter<in V : View> {
        fun onStart(view: V)
        fun onStop()
    }
}
