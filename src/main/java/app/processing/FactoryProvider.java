/*
 * Hands out one shared FactoryProvider through a nested holder class, which the JVM initialises on
 * first use. get() and createNew() still return a new ProcessingFactory on every call.
 */
package app.processing;

import app.inject.Provider;

public final class FactoryProvider implements Provider {
    public static FactoryProvider instance() {
        return FactoryProvider.FactoryHolder.getInstance();
    }

    public static ProcessingFactory createNew() {
        return new ProcessingFactory();
    }

    @Override
    public ProcessingFactory get() {
        return createNew();
    }

    private abstract static class FactoryHolder {
        private static final FactoryProvider INSTANCE = new FactoryProvider();

        static FactoryProvider getInstance() {
            return INSTANCE;
        }
    }
}
