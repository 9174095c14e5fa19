/*
 * Feeds ResultCache its entries by asking the injected Provider for a Cancellable each time
 * newEntry is called.
 */
package app.display

import app.resultcache.Cancellable
import app.resultcache.ResultCache
import javax.inject.Provider

class LocalReadJobBridge(
    private val localReadJobProvider: Provider<Cancellable>
) : ResultCache() {

    override fun newEntry(): Cancellable {
        return localReadJobProvider.get()
    }
}
