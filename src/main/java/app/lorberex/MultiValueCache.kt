/*
 * Caches lists of values per key in a synchronized LruMap built with 10.
 */
package app.lorberex

import java.util.Collections
import util.lrucache.LruMap

class MultiValueCache : CacheStore {
    private val values: MutableMap<String, MutableList<Any?>> = Collections.synchronizedMap(LruMap(10))

    /**
     * Merges rather than replaces: with "a" holding [1], save("a", [2]) stores [1, 2]. Locking the
     * map keeps the read and the write atomic.
     */
    override fun save(key: String, value: MutableList<Any?>) =
        synchronized(values) {
            append(key, (get(key) ?: emptyList()).toMutableList().also {
                it.addAll(value)
            })
        }

    /**
     * Replaces any existing list outright.
     */
    override fun append(key: String, value: MutableList<Any?>) =
        values.put(key, value)

    override fun get(key: String) = values[key]

    override fun remove(key: String) = values.remove(key)
}
