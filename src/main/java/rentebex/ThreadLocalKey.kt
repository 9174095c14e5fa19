package rentebex

import kotlin.coroutines.CoroutineContext

/**
 * Context key of a ThreadLocalElement: two elements for the same ThreadLocal share one key, so a
 * context holds at most one value per ThreadLocal.
 */
internal data class ThreadLocalKey(
    private val threadLocal: ThreadLocal<*>
) : CoroutineContext.Key<ThreadLocalElement<*>>
