package app.rx

import app.calls.ApiCall
import qq.s_2
import us.k
import interop.flow.d

/**
 * Runs the call right away, not on subscription, and wraps the result for reactive use.
 */
fun ApiCall.toObservable(): s_2<Any> {
    return d(k(execute()))
}
