package com.belnonex.evmelix.repository

import app.remote.api.LogSink
import app.remote.api.PeekableWriter
import app.result.Result
import com.belnonex.evmelix.core.optional.Optional

/**
 * Holds at most one value, and each read consumes it, so a second read without a write returns
 * absent. It is also the LogSink the rewritten screens keep their launch parameters in: getLogFile
 * is the same one-time read.
 */
class OneTimeInMemoryRepository<T> : Repository<T>, LogSink<T>, PeekableWriter<T> {

    private var data: Optional<T> = Optional.absent()

    override fun write(data: T) {
        this.data = Optional.of(data)
    }

    /**
     * The value is cleared before returning, so exactly one reader sees each write.
     */
    override fun read(): Optional<T>  {
        val data = this.data
        this.data = Optional.absent()

        return data
    }

    /** The held value, left in place (the Files tab's copy/move clipboard reads it so). */
    override fun peek(): T? = if (data.isPresent) data.get() else null

    override fun getLogFile(): Result<T> = read().let { if (it.isPresent) Result.of(it.get()) else Result.absent() }
}
