/*
 * Parameterless factory that returns a fresh RemoteConfigStore on every get() or newInstance()
 * call.
 */
package app.config.source;

import dagger.internal.Factory;

public final class DefaultSourceFactory implements Factory {

    /**
     * The JVM initializes this holder class only on first use, so the shared factory is created
     * lazily the first time getInstance() runs.
     */
    private abstract static class SingletonHolder {
        private static final DefaultSourceFactory instance = new DefaultSourceFactory();

        static DefaultSourceFactory getInstance() {
            return instance;
        }
    }

    public static DefaultSourceFactory getInstance() {
        return SingletonHolder.getInstance();
    }

    public static RemoteConfigStore newInstance() {
        return new RemoteConfigStore();
    }

    @Override
    public RemoteConfigStore get() {
        return newInstance();
    }
}
