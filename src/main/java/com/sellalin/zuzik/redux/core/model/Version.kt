/*
 * Pairs data with a counter; newVersion copies it with the new data and the counter advanced by
 * one.
 */
package com.sellalin.zuzik.redux.core.model

data class Version<out Data>(val version: Int = 0, val data: Data) {

    fun newVersion(data: @UnsafeVariance Data) = copy(data = data, version = nextVersion())

    // Wraps around to 0 after Int.MAX_VALUE
    private fun nextVersion() = when {
        version == Int.MAX_VALUE -> 0
        else -> version + 1
    }
}
