/*
 * Gives a new HiddenCacheNameFilter from each get() or create() call. The one shared factory is
 * stored in a nested holder class and only comes into being when getInstance() first reads it.
 */
package app.encrypt.filter;

import factory.Provider;

public final class SixthFactory implements Provider<HiddenCacheNameFilter> {

    @Override
    public HiddenCacheNameFilter get() {
        return create();
    }

    public static SixthFactory getInstance() {
        return SingletonHolder.getInstance();
    }

    private abstract static class SingletonHolder {

        private static final SixthFactory INSTANCE = new SixthFactory();

        static SixthFactory getInstance() {
            return INSTANCE;
        }
    }

    public static HiddenCacheNameFilter create() {
        return new HiddenCacheNameFilter();
    }
}
