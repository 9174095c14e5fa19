package cleanup

import app.pagecache.CachedProviderClearer
import tasks.CleanupTask

/**
 * Clears the cached providers and notifies the listener afterwards.
 */
class CleanupHelper(private val cleaner: CachedProviderClearer) : CleanupTask {

    private var listener: AppDependencies? = null

    override fun onCleanup(
        passwordEntryAttemptsLimit: Int,
        cPinEntryAttemptsLimit: Int
    ) {
        // The attempt limits are ignored; cleanup always clears the caches before notifying the
        // listener.
        cleaner.clear()
        listener?.onCleaned()
    }

    fun setListener(listener: AppDependencies?) {
        this.listener = listener
    }
}
