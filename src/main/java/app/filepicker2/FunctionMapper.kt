package app.filepicker2

import io.reactivex.rxjava3.functions.Function

/**
 * Adapts a Kotlin lambda to the reactive Function interface.
 */
internal class FunctionMapper<T, R>(private val function: (T) -> R) : Function<T, R> {
    override fun apply(t: T): R {
        return function.invoke(t)
    }
}
