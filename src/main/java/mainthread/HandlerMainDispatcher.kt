/*
 * Sealed base type for main-thread coroutine dispatchers that also implement the internal Delay
 * interface.
 */
package mainthread

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

@OptIn(InternalCoroutinesApi::class)
sealed class HandlerMainDispatcher : MainCoroutineDispatcher(), Delay
