package app.route;

import dagger.internal.InstanceFactory;

import gs.l_2;

/**
 * Forwards createConnection to ConnectionFactory.
 */
public final class ConnectionFactoryProvider implements ConnectionFactoryInterface {
    private final ConnectionFactory factory;

    ConnectionFactoryProvider(ConnectionFactory factory) {
        this.factory = factory;
    }

    public static dagger.internal.Provider bind(ConnectionFactory factory) {
        return InstanceFactory.create(new ConnectionFactoryProvider(factory));
    }

    @Override
    public TimeFilterMapper createConnection(l_2 first, l_2 second) {
        return factory.resolveConnection(first, second);
    }
}
