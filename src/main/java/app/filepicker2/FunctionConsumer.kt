package app.filepicker2

import io.reactivex.rxjava3.functions.Consumer

/**
 * Adapts a Kotlin lambda to the reactive Consumer interface.
 */
internal class FunctionConsumer<T>(private val function: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        function.invoke(t)
    }
}
