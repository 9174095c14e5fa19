package app.factory5;

import Ap.i_2;

/**
 * Passes create straight to CreatorFactory.createUploader with the same flag.
 */
public final class DelegatingCreator implements ItemCreator {

    private final CreatorFactory factory;

    DelegatingCreator(CreatorFactory factory) {
        this.factory = factory;
    }

    public static i_2 create(CreatorFactory factory) {
        // Wraps the creator through Ap.f_2.a before handing it out as an i_2.
        return Ap.f_2.a(new DelegatingCreator(factory));
    }

    @Override
    public CopyMoveNotifications create(boolean fromCache) {
        return factory.createUploader(fromCache);
    }
}
