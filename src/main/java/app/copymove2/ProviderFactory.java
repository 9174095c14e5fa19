/*
 * Adapts ServiceFactory to CopyMoveHandlerFactory by passing each config straight to
 * resolveService; bind wraps a single adapter in a Dagger InstanceFactory, so every get yields
 * that one object.
 */
package app.copymove2;

public final class ProviderFactory implements CopyMoveHandlerFactory {
    private final ServiceFactory factory;

    ProviderFactory(ServiceFactory factory) {
        this.factory = factory;
    }

    public static dagger.internal.Provider bind(ServiceFactory factory) {
        return dagger.internal.InstanceFactory.create(new ProviderFactory(factory));
    }

    @Override
    public CopyMoveHandler createHandler(CopyMoveHandlerFactory.Config config) {
        return factory.resolveService(config);
    }
}
