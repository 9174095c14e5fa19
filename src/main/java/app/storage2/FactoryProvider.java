/*
 * Dagger factory that returns a new FreeSpaceProvider on every get(). The factory itself is one
 * shared instance, created lazily through the nested holder class on the first getInstance().
 */
package app.storage2;

import dagger.internal.Factory;

public final class FactoryProvider implements Factory {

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
