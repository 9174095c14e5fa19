/*
 * Adapts HandleBuilder to HandleFactory by forwarding the function to resolveHandle; bind wraps
 * one adapter in a Dagger InstanceFactory, which hands back that same object every time.
 */
package app.route;

import dagger.internal.InstanceFactory;

import kotlin.jvm.functions.Function1;

public final class HandleFactoryProvider implements HandleFactory {
    private final HandleBuilder factory;

    HandleFactoryProvider(HandleBuilder factory) {
        this.factory = factory;
    }

    public static dagger.internal.Provider bind(HandleBuilder factory) {
        return InstanceFactory.create(new HandleFactoryProvider(factory));
    }

    @Override
    public ToggleFilterMapper createHandle(Function1 function) {
        return factory.resolveHandle(function);
    }
}
