package app.storage2;

import Ap.e_2;

/**
 * One shared provider instance, but get() builds a new FreeSpaceProvider on every call.
 */
public final class FactoryProvider implements e_2 {

    private abstract static class SingletonHolder {

        private static final FactoryProvider INSTANCE = new FactoryProvider();

        static FactoryProvider getInstance() {
            return INSTANCE;
        }
    }

    public static FactoryProvider getInstance() {
        return SingletonHolder.getInstance();
    }

    public static FreeSpaceProvider create() {
        return new FreeSpaceProvider();
    }

    @Override
    public FreeSpaceProvider get() {
        return create();
    }
}
