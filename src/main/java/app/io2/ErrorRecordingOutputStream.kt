/*
 * Passes every call straight to the wrapped stream, storing any IOException in lastError before
 * rethrowing it, so callers still see the failure.
 */
package app.io2

import java.io.IOException
import java.io.OutputStream

/**
 * Wraps an [OutputStream] to record the last [IOException] thrown by any of its operations.
 */
class ErrorRecordingOutputStream(
    private val source: OutputStream,
) : OutputStream() {

    /**
     * This holds only the most recent failure and is not cleared after a later success; only
     * IOException is recorded, and other exceptions pass through untouched.
     */
    var lastError: IOException? = null
        private set

    override fun close() {
        try {
            source.close()
        } catch (e: IOException) {
            lastError = e
            throw e
        }
    }

    override fun flush() {
        try {
            source.flush()
        } catch (e: IOException) {
            lastError = e
            throw e
        }
    }

    /**
     * This calls the source's own one-argument overload, not the base class default.
     */
    override fun write(b: ByteArray) {
        try {
            source.write(b)
        } catch (e: IOException) {
            lastError = e
            throw e
        }
    }

    override fun write(b: ByteArray, off: Int, len: Int) {
        try {
            source.write(b, off, len)
        } catch (e: IOException) {
            lastError = e
            throw e
        }
    }

    override fun write(b: Int) {
        try {
            source.write(b)
        } catch (e: IOException) {
            lastError = e
            throw e
        }
    }
}
