/*
 * Creates a native handle lazily through ctor and configureNative on the first runDisposing call
 * and passes it to the caller's function. Each runDisposing call cancels the pending release and
 * reposts it in finally, so the handle is freed only after timeoutMs passes with no call. Release
 * runs on the main looper or from finalize, frees the handle through dtor and zeroes it. Both
 * methods synchronize on this, so a release cannot free the handle while it is in use.
 */
package app.nativeresource

import android.os.Handler
import android.os.Looper

// Creates the native handle on demand and frees it after [timeoutMs] without use
abstract class NativeHandle(private val timeoutMs: Long = DEFAULT_TIMEOUT_MS) {

    /**
     * Zero means no native object is held; both release and runDisposing test for it.
     */
    private var handle: Long = 0L
    private val disposeTask by lazy { Runnable { release() } }
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @Synchronized
    fun release() {
        if (handle != 0L) {
            dtor(handle)
            handle = 0L
        }
    }

    @Synchronized
    fun <T> runDisposing(recognizeFunc: (Long) -> T): T {
        handler.removeCallbacks(disposeTask)
        try {
            if (handle == 0L) {
                handle = ctor()
                configureNative(handle)
            }
            val result =  recognizeFunc(handle)
            return result
        } finally {
            handler.postDelayed(disposeTask, timeoutMs)
        }
    }

    protected abstract fun ctor(): Long
    protected abstract fun dtor(nativeHandle: Long)

    @Suppress("MemberVisibilityCanBePrivate")
    protected open fun configureNative(nativeHandle: Long) {

    }

    protected fun finalize() {
        release()
    }

    companion object {
        const val DEFAULT_TIMEOUT_MS = 5_000L
    }
}
