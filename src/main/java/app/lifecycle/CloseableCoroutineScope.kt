/*
 * Scope over a given context whose close cancels that context's Job; with no Job in the context,
 * close does nothing.
 */
package app.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

class CloseableCoroutineScope(override val coroutineContext: CoroutineContext) : AutoCloseable,
    CoroutineScope {

    override fun close() {
        coroutineContext.cancel()
    }
}
