package rentebex

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

@JvmField
internal val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

/**
 * Each element's previous value is recorded so that restore can undo it.
 */
private val updateState = fun(state: ThreadState, element: CoroutineContext.Element): ThreadState {
    if (element is ThreadContextElement<*>) {
        val oldValue = element.updateThreadContext(state.context)
        state.update(element, oldValue)
    }
    return state
}

// Counts thread context elements; while only one has been seen, that element itself is the result
private val countAll = fun(countOrElement: Any?, element: CoroutineContext.Element): Any? {
    if (element is ThreadContextElement<*>) {
        val inCount = countOrElement as? Int ?: 1
        return if (inCount == 0) element else inCount + 1
    }
    return countOrElement
}

private val findOne =
    fun(found: ThreadContextElement<*>?, element: CoroutineContext.Element): ThreadContextElement<*>? {
        if (found != null) return found // fast path to return ASAP once found 1st matching
        return element as? ThreadContextElement<*>
    }

/**
 * Gives 0 when there are no elements, the element itself when there is one, and the count from two
 * upward.
 */
internal fun CoroutineContext.threadContextCount(): Any = fold(0, countAll)!!

@Suppress("UNCHECKED_CAST")
internal fun CoroutineContext.updateThreadContext(oldState: Any?): Any? {
    // A null oldState means the count was not precomputed, so it is computed here.
    val countOrElement = oldState ?: threadContextCount()
    return when {
        countOrElement === 0 -> NO_THREAD_ELEMENTS
        // Two or more elements each save their old value into one ThreadState.
        countOrElement is Int -> fold(ThreadState(this, countOrElement), updateState)
        else -> (countOrElement as ThreadContextElement<Any?>).updateThreadContext(this)
    }
}

@Suppress("UNCHECKED_CAST")
internal fun CoroutineContext.restoreThreadContext(oldState: Any) {
    when {
        oldState === NO_THREAD_ELEMENTS -> return // very fast path when there are no thread context elements
        oldState is ThreadState -> oldState.restore(this) // slow path to restore
        else -> {
            // Exactly one element was counted, so oldState is that element's own saved value.
            val element = fold(null, findOne)
            (element as ThreadContextElement<Any?>).restoreThreadContext(this, oldState)
        }
    }
}
