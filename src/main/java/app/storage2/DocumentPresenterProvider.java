package app.storage2;

import javax.inject.Provider;
import dagger.internal.Factory;
import settings.keys.KeyNames;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;

import android.content.Context;

/**
 * Builds a new StorageQuotaUseCase on every get() call.
 */
public final class DocumentPresenterProvider implements Factory {

    private final Provider contextProvider;

    private final Provider settingsProvider;

    private final Provider analyticsProvider;

    /**
     * Despite their names, these providers must yield a Context, a KeyNames and an
     * ApiClientWrapper, in that order.
     */
    public DocumentPresenterProvider(Provider contextProvider, Provider settingsProvider, Provider analyticsProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static DocumentPresenterProvider create(Provider contextProvider, Provider settingsProvider, Provider analyticsProvider) {
        return new DocumentPresenterProvider(contextProvider, settingsProvider, analyticsProvider);
    }

    public static StorageQuotaUseCase newInstance(Context context, KeyNames settings, ApiClientWrapper analyticsHelper) {
        return new StorageQuotaUseCase(context, settings, analyticsHelper);
    }

    @Override
    public StorageQuotaUseCase get() {
        // Each call reads all three providers again; a provider of the wrong type fails at the
        // cast.
        return newInstance((Context) this.contextProvider.get(), (KeyNames) this.settingsProvider.get(), (ApiClientWrapper) this.analyticsProvider.get());
    }
}
