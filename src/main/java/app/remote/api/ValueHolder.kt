package app.remote.api

import Ue.d_2

/**
 * Value holder that is writable with [write] and you can inspect it via [peek].
 */
open class ValueHolder : PeekableWriter {
    /**
     * Starts absent, so peek before any write reads the absent value.
     */
    private var value = d_2.absent<Any>()

    override fun write(value: Any?) {
        // Each write replaces the previous value; nothing queues.
        this.value = d_2.f(value)
    }

    override fun peek(): Any? {
        return this.value.i()
    }

    /**
     * Returns the held value and clears it, so a second call without a write gets absent.
     */
    override fun getAndReset(): d_2<Any> {
        val result = this.value
        this.value = d_2.absent()
        return result
    }
}
