/*
 * Stateless Dagger factory, shared as one instance, whose get() builds a new ZipMimeFilter on
 * every call.
 */
package file.filter;

import dagger.internal.Factory;

public final class DependencyProvider implements Factory {

    /**
     * The JVM creates INSTANCE once, when getInstance first touches this holder class.
     */
    private abstract static class SingletonHolder {
        private static final DependencyProvider INSTANCE = new DependencyProvider();

        static DependencyProvider getInstance() {
            return INSTANCE;
        }
    }

    public static DependencyProvider getInstance() {
        return SingletonHolder.getInstance();
    }

    public static ZipMimeFilter newInstance() {
        return new ZipMimeFilter();
    }

    @Override
    public ZipMimeFilter get() {
        return newInstance();
    }
}
