/*
 * Dagger factory that builds a new StorageQuotaUseCase on every get() call. It pulls a Context, a
 * KeyNames and an ApiClientWrapper afresh from their providers each time.
 */
package app.storage2;

import javax.inject.Provider;
import dagger.internal.Factory;
import settings.keys.KeyNames;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;

import android.content.Context;

public final class DocumentPresenterProvider implements Factory {

    private final Provider contextProvider;

    private final Provider keyNamesProvider;

    private final Provider apiClientWrapperProvider;

    /**
     * These providers must yield a Context, a KeyNames and an ApiClientWrapper, in that order.
     */
    public DocumentPresenterProvider(Provider contextProvider, Provider keyNamesProvider, Provider apiClientWrapperProvider) {
        this.contextProvider = contextProvider;
        this.keyNamesProvider = keyNamesProvider;
        this.apiClientWrapperProvider = apiClientWrapperProvider;
    }

    public static DocumentPresenterProvider create(Provider contextProvider, Provider keyNamesProvider, Provider apiClientWrapperProvider) {
        return new DocumentPresenterProvider(contextProvider, keyNamesProvider, apiClientWrapperProvider);
    }

    /**
     * Builds the use case directly from dependencies that are already resolved; get() goes through
     * this method.
     */
    public static StorageQuotaUseCase newInstance(Context context, KeyNames keyNames, ApiClientWrapper apiClientWrapper) {
        return new StorageQuotaUseCase(context, keyNames, apiClientWrapper);
    }

    @Override
    public StorageQuotaUseCase get() {
        // Each provider's result is cast to its expected type, so a provider wired to the wrong
        // type fails here with ClassCastException rather than at construction.
        return newInstance((Context) this.contextProvider.get(), (KeyNames) this.keyNamesProvider.get(), (ApiClientWrapper) this.apiClientWrapperProvider.get());
    }
}
