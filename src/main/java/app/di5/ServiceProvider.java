/*
 * Dagger factory that returns a new HiddenFileFilter on every get(). The factory itself is one
 * shared instance, created lazily inside SingletonHolder.
 */
package app.di5;

import dagger.internal.Factory;

public final class ServiceProvider implements Factory {
    public static ServiceProvider getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static HiddenFileFilter newInstance() {
        return new HiddenFileFilter();
    }

    @Override
    public HiddenFileFilter get() {
        return newInstance();
    }

    /**
     * The holder class is initialized on the first getInstance() call, and the JVM's
     * class-initialization locking makes the creation of INSTANCE thread safe.
     */
    private static abstract class SingletonHolder {
        private static final ServiceProvider INSTANCE = new ServiceProvider();
    }
}
