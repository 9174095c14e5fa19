// Stand-in for the scanner SDK's io.gallero.sdk.ui.result.ResultRepository (the SDK is not in the
// build): hands out the results of one type kept in a result storage.
package io.gallero.sdk.ui.result

class ResultRepository<T>(val acceptedType: Class<*>, private val storage: ResultStorage<out T>) {
    fun get(id: String): T? = storage.get(id)
}
