/*
 * Turns a Result into an RxJava Single. A non-null value succeeds; otherwise the Result's error is
 * emitted.
 */
package app.fileops2

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import session.Result

object ResultToSingleMapper : Function<Result, SingleSource<*>> {
    fun toSingle(result: Result): SingleSource<*> {
        return if (result.value != null) {
            Single.just(result.value)
        } else {
            Single.error<Any>(result.error)
        }
    }

    /**
     * Lets the object be passed directly as an RxJava mapping function.
     */
    override fun apply(result: Result): SingleSource<*> {
        return toSingle(result)
    }
}
