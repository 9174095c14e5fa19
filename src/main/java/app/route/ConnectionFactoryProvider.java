/*
 * Adapts ConnectionFactory to ConnectionFactoryInterface by passing both functions straight to
 * resolveConnection; bind places one adapter in a Dagger InstanceFactory, which returns that same
 * object on every get.
 */
package app.route;

import dagger.internal.InstanceFactory;

import kotlin.jvm.functions.Function1;

public final class ConnectionFactoryProvider implements ConnectionFactoryInterface {
    private final ConnectionFactory factory;

    ConnectionFactoryProvider(ConnectionFactory factory) {
        this.factory = factory;
    }

    public static dagger.internal.Provider bind(ConnectionFactory factory) {
        return InstanceFactory.create(new ConnectionFactoryProvider(factory));
    }

    @Override
    public TimeFilterMapper createConnection(Function1 first, Function1 second) {
        return factory.resolveConnection(first, second);
    }
}
