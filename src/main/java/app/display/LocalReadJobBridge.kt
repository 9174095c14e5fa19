package app.display

import app.resultcache.Cancellable
import app.resultcache.ResultCache
import Qr.a_2

/**
 * Cache whose entries come from the injected provider.
 */
class LocalReadJobBridge(
    private val localReadJobProvider: a_2<Cancellable>
) : ResultCache() {

    /**
     * Each new entry is obtained from the provider.
     */
    override fun newEntry(): Cancellable {
        return localReadJobProvider.get()
    }
}
