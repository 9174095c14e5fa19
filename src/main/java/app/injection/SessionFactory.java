package app.injection;

import Ap.e_2;

import app.files.ui.ItemFactory;
import app.service2.ServiceRequester;

/**
 * Builds a new UploadStarter from both providers on every get call; nothing is cached.
 */
public final class SessionFactory implements e_2 {
    private final Qr.a_2 engineProvider;

    private final Qr.a_2 settingsProvider;

    public SessionFactory(Qr.a_2 engineProvider, Qr.a_2 settingsProvider) {
        this.engineProvider = engineProvider;
        this.settingsProvider = settingsProvider;
    }

    public static SessionFactory create(Qr.a_2 engineProvider, Qr.a_2 settingsProvider) {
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
