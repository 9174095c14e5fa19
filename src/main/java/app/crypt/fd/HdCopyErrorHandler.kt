package app.crypt.fd

import java.util.concurrent.atomic.AtomicInteger

/**
 * Counts the read errors met while copying through encrypted file descriptors.
 */
object HdCopyErrorHandler {
    private val ioErrors = AtomicInteger()

    @JvmStatic
    fun reportIOErr() {
        ioErrors.incrementAndGet()
    }

    @JvmStatic
    fun getIOErrCount(): Int = ioErrors.get()
}
