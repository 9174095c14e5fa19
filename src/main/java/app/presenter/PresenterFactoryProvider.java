package app.presenter;

import dagger.internal.InstanceFactory;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;

/**
 * Adapts PresenterDependencies to the PresenterFactory interface so it can be handed out through
 * InstanceFactory.
 */
public final class PresenterFactoryProvider implements PresenterFactory{
    private final PresenterDependencies factory;

    PresenterFactoryProvider(PresenterDependencies factory) {
        this.factory = factory;
    }

    /**
     * Wraps a new provider in the holder returned by InstanceFactory.a; each call builds a separate instance.
     */
    public static dagger.internal.Provider provide(PresenterDependencies factory) {
        return InstanceFactory.create(new PresenterFactoryProvider(factory));
    }

    @Override
    public UploadRenameAction create(ApiClientWrapper clientFactory) {
        return factory.build(clientFactory);
    }
}
