/*
 * Dagger factory for TopLevelPathTransformation, kept as one shared instance that the holder class
 * creates on the first getInstance call. Only the factory is shared: get and createNew build a new
 * transformation on each call.
 */
package app.util3;

import dagger.internal.Factory;

public final class SingletonProvider implements Factory<TopLevelPathTransformation> {

    private abstract static class InstanceHolder {
        private static final SingletonProvider instance = new SingletonProvider();

        static SingletonProvider getInstance() {
            return instance;
        }
    }

    public static SingletonProvider getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Makes a new transformation on each call, with nothing cached.
     */
    public static TopLevelPathTransformation createNew() {
        return new TopLevelPathTransformation();
    }

    @Override
    public TopLevelPathTransformation get() {
        return createNew();
    }
}
