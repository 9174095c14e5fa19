package com.belnonex.evmelix.repository

import com.belnonex.evmelix.core.optional.Optional

/**
 * Holds at most one value, and each read consumes it, so a second read without a write returns
 * absent.
 */
class OneTimeInMemoryRepository<T> : Repository<T> {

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
}
