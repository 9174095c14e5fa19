/*
 * Calls execute eagerly, when the extension is invoked rather than on subscription, and emits its
 * single result.
 */
package app.rx

import app.calls.ApiCall
import interop.flow.toFlowable
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.flowOf

fun ApiCall.toObservable(): Observable<Any> {
    return flowOf(execute()).toFlowable()
}
