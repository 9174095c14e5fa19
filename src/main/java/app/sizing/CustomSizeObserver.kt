/*
 * Adapts a lambda to a LiveData Observer, forwarding each value unchanged.
 */
package app.sizing

import androidx.lifecycle.Observer

internal class CustomSizeObserver(private val function: (Any?) -> Unit) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
