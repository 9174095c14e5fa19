// Stand-in for the scanner SDK's io.gallero.sdk.ui.result.ResultStorage (the SDK is not in the build):
// keeps scan results in memory by id.
package io.gallero.sdk.ui.result

import java.util.concurrent.ConcurrentHashMap

class ResultStorage<T> {
    private val results = ConcurrentHashMap<String, T>()

    fun put(id: String, result: T) {
        results[id] = result
    }

    fun get(id: String): T? = results[id]
}
