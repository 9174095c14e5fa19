package app.activity2

import androidx.fragment.app.FragmentActivity
import app.di2.AppComponent
import app.di2.SearchInjector

/**
 * Holds at most one search component, keyed by the hash of the activity's view-model store.
 */
object ActivityComponentCache {

    private var cache: Pair<Int, SearchInjector>? = null

    private fun createComponent(activity: FragmentActivity): SearchInjector {
        val app = activity.applicationContext
        return AppComponent.from(app)
            .searchFactory.create()
    }

    @Synchronized
    fun getCachedComponent(activity: FragmentActivity): SearchInjector {
        // Only one component is kept: a different store hash replaces the cached pair, so
        // alternating between two sessions recreates the component each time.
        val sessionId = activity.viewModelStore.hashCode()
        val component = when (sessionId) {
            cache?.first -> cache?.second
            else -> null
        } ?: createComponent(activity).also { cache = Pair(sessionId, it) }
        return component
    }
}
