/*
 * Produces a new EncryptedHiddenCacheFilter each time get() or create() runs. getInstance()
 * returns a single shared factory held by a nested holder class, which the JVM initializes lazily
 * on that first call.
 */
package app.encrypt.filter;

import factory.Provider;

public final class SeventhFactory implements Provider<EncryptedHiddenCacheFilter> {

    @Override
    public EncryptedHiddenCacheFilter get() {
        return create();
    }

    public static SeventhFactory getInstance() {
        return SingletonHolder.getInstance();
    }

    private abstract static class SingletonHolder {

        private static final SeventhFactory INSTANCE = new SeventhFactory();

        static SeventhFactory getInstance() {
            return INSTANCE;
        }
    }

    public static EncryptedHiddenCacheFilter create() {
        return new EncryptedHiddenCacheFilter();
    }
}
