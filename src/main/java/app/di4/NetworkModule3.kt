/*
 * Supplies network-side factories and four CacheStore bindings: an unqualified default plus the
 * "fallback", "null" and "stub" qualifiers. Each binding returns a new MultiValueCache, so the
 * stores share no state. ResultBuilder and ListModelFactory each wrap the injected
 * ApiClientWrapper.
 */
package app.di4

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.lorberex.CacheStore
import app.lorberex.MultiValueCache
import app.list.model.CopyMoveOperationFactory
import app.list.model.ListModelFactory
import app.transfer2.ResultBuilder
import app.transfer2.TransferFactory
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class NetworkModule3 {

    @Provides
    fun createRemoteClient(apiClientWrapper: ApiClientWrapper): ResultBuilder {
        return TransferFactory(apiClientWrapper)
    }

    @Provides
    fun createDefaultHandler(): CacheStore {
        return MultiValueCache()
    }

    @Provides
    @Named("fallback")
    fun createFallbackHandler(): CacheStore {
        return MultiValueCache()
    }

    @Provides
    @Named("null")
    fun createNullHandler(): CacheStore {
        return MultiValueCache()
    }

    @Provides
    fun createListModelFactory(apiClientWrapper: ApiClientWrapper): ListModelFactory {
        return CopyMoveOperationFactory(apiClientWrapper)
    }

    @Provides
    @Named("stub")
    fun createStubHandler(): CacheStore {
        return MultiValueCache()
    }
}
