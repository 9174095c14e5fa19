package app.activitycallbacks

import android.content.Context
import androidx.recyclerview.widget.RecyclerView.RecycledViewPool
import app.display2.ContextUtils

interface PoolOwner {

    /**
     * Returns the recycled view pool for [tag].
     */
    fun getPool(tag: String): RecycledViewPool

    companion object {
        val accessor = PoolLookup
    }

    /**
     * Looks up a RecyclerView pool from the activity behind a context.
     */
    object PoolLookup {
        fun getDefaultPool(activityContext: Context?): RecycledViewPool? {
            // Shares the same lookup as findPool, keyed by a fixed qualifier, so it returns
            // whatever pool the owner keeps under that name.
            return findPool(activityContext, "Default pool")
        }

        /**
         * Returns the pool for [qualifier], or null when there is no context or
         * its activity is not a [PoolOwner].
         */
        fun findPool(activityContext: Context?, qualifier: String): RecycledViewPool? {
            return activityContext?.let {
                val result = ContextUtils.getActivity(it)
                // Contexts whose activity does not implement PoolOwner yield null here rather than
                // throwing, so callers must handle a missing pool.
                val owner = result as? PoolOwner
                owner?.getPool(qualifier)
            }
        }
    }
}
