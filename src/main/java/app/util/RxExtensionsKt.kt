package app.util

import app.log.Log2
import io.reactivex.rxjava3.exceptions.UndeliverableException
import qq.A_2
import qq.t_2

/**
 * Emits only if f() is false, and an UndeliverableException is logged under the receiver's class
 * name instead of rethrown.
 */
fun qq.c_2<*>.completeSafely() {
    if (!f()) {
        try {
            a()
        } catch (e: UndeliverableException) {
            val tag = javaClass.simpleName
            Log2.errorWithException(tag, e)
        }
    }
}

fun t_2<*>.completeSingleSafely() {
    if (!f()) {
        try {
            a()
        } catch (e: UndeliverableException) {
            val tag = javaClass.simpleName
            Log2.errorWithException(tag, e)
        }
    }
}

fun qq.c_2<*>.errorSafely(error: Throwable) {
    if (!f()) {
        try {
            e(error)
        } catch (e: UndeliverableException) {
            val tag = javaClass.simpleName
            Log2.errorWithException(tag, e)
        }
    }
}

fun t_2<*>.errorSingleSafely(error: Throwable) {
    if (!f()) {
        try {
            e(error)
        } catch (e: UndeliverableException) {
            val tag = javaClass.simpleName
            Log2.errorWithException(tag, e)
        }
    }
}

fun A_2<*>.errorMaybeSafely(error: Throwable) {
    if (!f()) {
        try {
            e(error)
        } catch (e: UndeliverableException) {
            val tag = javaClass.simpleName
            Log2.errorWithException(tag, e)
        }
    }
}

fun t_2<Any>.successSafely(value: Any) {
    if (!f()) {
        try {
            c(value)
        } catch (e: UndeliverableException) {
            val tag = javaClass.simpleName
            Log2.errorWithException(tag, e)
        }
    }
}

/**
 * Both calls share one try, so if the first throws, the second is skipped.
 */
fun t_2<Any>.successAndCompleteSafely(value: Any) {
    if (!f()) {
        try {
            c(value)
            a()
        } catch (e: UndeliverableException) {
            val tag = javaClass.simpleName
            Log2.errorWithException(tag, e)
        }
    }
}

fun A_2<Any>.successMaybeSafely(value: Any) {
    if (!f()) {
        try {
            b(value)
        } catch (e: UndeliverableException) {
            val tag = javaClass.simpleName
            Log2.errorWithException(tag, e)
        }
    }
}

fun rq.b_2.addDisposable(disposable: rq.c_2) {
    this.a(disposable)
}

/**
 * Accepts null and calls h() only when f() is false, so repeated calls have no extra effect.
 */
fun rq.c_2?.disposeSafely() {
    this?.let {
        if (!it.f()) {
            it.h()
        }
    }
}
