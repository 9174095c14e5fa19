/*
 * Declares a minimal store that writes and reads back a value of type T.
 */
package com.belnonex.evmelix.repository

import com.belnonex.evmelix.core.optional.Optional

interface Repository<T> {

    fun write(data: T)

    fun read(): Optional<T>
}
