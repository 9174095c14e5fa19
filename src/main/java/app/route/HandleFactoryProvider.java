package app.route;

import dagger.internal.InstanceFactory;

import gs.l_2;

/**
 * Forwards createHandle to HandleBuilder.
 */
public final class HandleFactoryProvider implements HandleFactory {
    private final HandleBuilder factory;

    HandleFactoryProvider(HandleBuilder factory) {
        this.factory = factory;
    }

    public static dagger.internal.Provider bind(HandleBuilder factory) {
        return InstanceFactory.create(new HandleFactoryProvider(factory));
    }

    @Override
    public ToggleFilterMapper createHandle(l_2 function) {
        return factory.resolveHandle(function);
    }
}
