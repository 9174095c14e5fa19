/*
 * Turns a list into an Observable emitting each element in order; an empty list only completes.
 */
package app.common

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

object ListToObservable: Function<List<Any>, ObservableSource<Any>> {
	override fun apply(t: List<Any>): ObservableSource<Any> = Observable.fromIterable(t)
}
