/*
 * Lazily creates one RecycledViewPool per qualifier string and hands that same pool to every later
 * caller using the same qualifier.
 */
package app.activitycallbacks

import androidx.recyclerview.widget.RecyclerView.RecycledViewPool

class PoolCache {
    private val pools = HashMap<String, RecycledViewPool>()

    fun clearAll() {
        // Empties the cached views but keeps the pools, so references handed out earlier stay in
        // use.
        pools.values.forEach { it.clear() }
    }

    fun poolFor(qualifier: String) : RecycledViewPool {
        return pools.getOrPut(qualifier) { RecycledViewPool() }
    }
}
