/*
 * Stateless Dagger factory, shared as one instance, whose get() builds a new PathFilter on every
 * call.
 */
package file.filter;

import dagger.internal.Factory;

public final class InstanceProvider implements Factory {

    /**
     * The JVM creates INSTANCE once, when getInstance first touches this holder class.
     */
    private abstract static class SingletonHolder {
        private static final InstanceProvider INSTANCE = new InstanceProvider();

        static InstanceProvider getInstance() {
            return INSTANCE;
        }
    }

    public static InstanceProvider getInstance() {
        return SingletonHolder.getInstance();
    }

    public static PathFilter newInstance() {
        return new PathFilter();
    }

    @Override
    public PathFilter get() {
        return newInstance();
    }
}
