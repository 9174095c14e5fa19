package app.factory5;

import dagger.internal.Provider;
import dagger.internal.InstanceFactory;

/**
 * Passes create straight to CreatorFactory.createUploader with the same flag.
 */
public final class DelegatingCreator implements ItemCreator {

    private final CreatorFactory factory;

    DelegatingCreator(CreatorFactory factory) {
        this.factory = factory;
    }

    public static Provider create(CreatorFactory factory) {
        // Wraps the creator through InstanceFactory.create before handing it out as a Provider.
        return InstanceFactory.create(new DelegatingCreator(factory));
    }

    @Override
    public CopyMoveNotifications create(boolean fromCache) {
        return factory.createUploader(fromCache);
    }
}
