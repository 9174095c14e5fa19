/*
 * Supplies a new GuidKeyFileFilter on each get() or create() call. The factory itself is one
 * shared instance kept in a nested holder class, which the JVM initializes only when getInstance()
 * first reaches it.
 */
package app.encrypt.filter;

import factory.Provider;

public final class FifthFactory implements Provider<GuidKeyFileFilter> {

    @Override
    public GuidKeyFileFilter get() {
        return create();
    }

    public static FifthFactory getInstance() {
        return SingletonHolder.getInstance();
    }

    private abstract static class SingletonHolder {

        private static final FifthFactory INSTANCE = new FifthFactory();

        static FifthFactory getInstance() {
            return INSTANCE;
        }
    }

    public static GuidKeyFileFilter create() {
        return new GuidKeyFileFilter();
    }
}
