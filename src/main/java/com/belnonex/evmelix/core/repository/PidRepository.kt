/*
 * Resolves a path to a string asynchronously; the returned Maybe may complete empty.
 */
package com.belnonex.evmelix.core.repository

import io.reactivex.Maybe

interface PidRepository {
    fun get(path: String): Maybe<String>
}
