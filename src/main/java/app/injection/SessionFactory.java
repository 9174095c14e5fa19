package app.injection;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.files.ui.ItemFactory;
import app.service2.ServiceRequester;

/**
 * Builds a new UploadStarter from both providers on every get call; nothing is cached.
 */
public final class SessionFactory implements Factory {
    private final Provider engineProvider;

    private final Provider settingsProvider;

    public SessionFactory(Provider engineProvider, Provider settingsProvider) {
        this.engineProvider = engineProvider;
        this.settingsProvider = settingsProvider;
    }

    public static SessionFactory create(Provider engineProvider, Provider settingsProvider) {
        return new SessionFactory(engineProvider, settingsProvider);
    }

    public static UploadStarter newInstance(ItemFactory itemFactory, ServiceRequester serviceRequester) {
        return new UploadStarter(itemFactory, serviceRequester);
    }

    @Override
    public UploadStarter get() {
        return SessionFactory.newInstance(((ItemFactory)this.engineProvider.get()), ((ServiceRequester)this.settingsProvider.get()));
    }
}
