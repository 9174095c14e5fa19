/*
 * recover returns its exception unchanged. The two class names are resolved once when the object
 * initializes, and each falls back to a fixed string if the lookup throws. A StackFrame frame is
 * also captured at that time.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package rentebex

import frames.StackFrame
import kotlin.coroutines.jvm.internal.BaseContinuationImpl

internal object StackTraceRecovery {
    private val baseContinuationName: String
    private val stackRecoveryName: String

    private val stackTraceElement = StackFrame().frame()

    init {
        baseContinuationName = kotlin.runCatching {
            BaseContinuationImpl::class.java.canonicalName
        }.getOrDefault("kotlin.coroutines.jvm.internal.BaseContinuationImpl")
        stackRecoveryName = kotlin.runCatching {
            StackTraceRecovery::class.java.canonicalName
        }.getOrDefault("kotlinx.coroutines.internal.StackTraceRecoveryKt")
    }

    fun <E : Throwable> recover(exception: E): E = exception
}
