/*
 * Supplies each new ResultCache entry as a DirectoryLoader obtained from the injected provider.
 */
package app.di.providers3

import javax.inject.Provider
import app.resultcache.ResultCache

class DirectoryPresenterProvider(private val provider: Provider<DirectoryLoader>) : ResultCache() {
    protected override fun newEntry(): DirectoryLoader {
        return provider.get()
    }
}
