package app.remote.api

import app.result.Result

/**
 * Value holder that is writable with [write] and you can inspect it via [peek].
 */
open class ValueHolder : PeekableWriter<Any> {
    /**
     * Starts absent, so peek before any write reads the absent value.
     */
    private var value = Result.absent<Any>()

    override fun write(value: Any?) {
        // Each write replaces the previous value; nothing queues.
        this.value = Result.ofNullable(value)
    }

    override fun peek(): Any? {
        return this.value.orNull()
    }

    /**
     * Returns the held value and clears it, so a second call without a write gets absent.
     */
    override fun getLogFile(): Result<Any> {
        val result = this.value
        this.value = Result.absent()
        return result
    }
}
