/*
 * Dagger factory whose get builds a new FileFlagPredicate on each call. The nested holder class
 * creates one shared factory instance lazily, when getShared first touches it.
 */
package app.factory4;

import dagger.internal.Factory;

public final class FactoryProvider implements Factory {

    private abstract static class SingletonHolder {
        private static final FactoryProvider INSTANCE = new FactoryProvider();

        static FactoryProvider getInstance() {
            return INSTANCE;
        }
    }

    public static FactoryProvider getShared() {
        return SingletonHolder.getInstance();
    }

    public static FileFlagPredicate newFactory() {
        return new FileFlagPredicate();
    }

    @Override
    public FileFlagPredicate get() {
        return newFactory();
    }
}
