package app.storage2;

import settings.keys.KeyNames;

import apiclient.ApiClientWrapper;

import android.content.Context;

/**
 * Builds a new StorageQuotaUseCase on every get() call.
 */
public final class DocumentPresenterProvider implements Ap.e_2 {

    private final Qr.a_2 contextProvider;

    private final Qr.a_2 settingsProvider;

    private final Qr.a_2 analyticsProvider;

    /**
     * Despite their names, these providers must yield a Context, a KeyNames and an
     * ApiClientWrapper, in that order.
     */
    public DocumentPresenterProvider(Qr.a_2 contextProvider, Qr.a_2 settingsProvider, Qr.a_2 analyticsProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static DocumentPresenterProvider create(Qr.a_2 contextProvider, Qr.a_2 settingsProvider, Qr.a_2 analyticsProvider) {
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
