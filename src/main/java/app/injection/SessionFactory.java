/*
 * Dagger factory for UploadStarter, the type that EngineBuilder casts its processor provider's
 * value to and that UploadHandler calls startUpload on. get takes an ItemFactory and a
 * ServiceRequester from its Providers on every call and hands them to newInstance. A provider that
 * yields another type makes the cast throw ClassCastException.
 */
package app.injection;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.files.ui.ItemFactory;
import app.service2.ServiceRequester;

public final class SessionFactory implements Factory {
    private final Provider itemFactoryProvider;

    private final Provider serviceRequesterProvider;

    public SessionFactory(Provider itemFactoryProvider, Provider serviceRequesterProvider) {
        this.itemFactoryProvider = itemFactoryProvider;
        this.serviceRequesterProvider = serviceRequesterProvider;
    }

    public static SessionFactory create(Provider itemFactoryProvider, Provider serviceRequesterProvider) {
        return new SessionFactory(itemFactoryProvider, serviceRequesterProvider);
    }

    public static UploadStarter newInstance(ItemFactory itemFactory, ServiceRequester serviceRequester) {
        return new UploadStarter(itemFactory, serviceRequester);
    }

    @Override
    public UploadStarter get() {
        return SessionFactory.newInstance(((ItemFactory)this.itemFactoryProvider.get()), ((ServiceRequester)this.serviceRequesterProvider.get()));
    }
}
