/*
 * Binds a fixed value to a ThreadLocal while a coroutine runs. updateThreadContext installs the
 * value and returns the previous one, which restoreThreadContext later sets back. The key is
 * ThreadLocalKey(threadLocal), and get and minusKey match only that key.
 */
package rentebex

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal class ThreadLocalElement<T>(
    private val value: T,
    private val threadLocal: ThreadLocal<T>
) : ThreadContextElement<T> {
    override val key: CoroutineContext.Key<*> = ThreadLocalKey(threadLocal)

    override fun updateThreadContext(context: CoroutineContext): T {
        val oldState = threadLocal.get()
        // If the returned old value is never passed to restoreThreadContext, this thread keeps the
        // value afterwards.
        threadLocal.set(value)
        return oldState
    }

    override fun restoreThreadContext(context: CoroutineContext, oldState: T) {
        threadLocal.set(oldState)
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return if (this.key == key) EmptyCoroutineContext else this
    }

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        @Suppress("UNCHECKED_CAST")
        return if (this.key == key) this as E else null
    }

    override fun toString(): String = "ThreadLocal(value=$value, threadLocal = $threadLocal)"
}
