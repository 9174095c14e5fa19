/*
 * Returns a new HiddenKeyFileFilter from each get() or create() call. The single factory instance
 * lives in a nested holder class and is created only when getInstance() first touches that holder.
 */
package app.encrypt.filter;

import factory.Provider;

public final class FourthFactory implements Provider<HiddenKeyFileFilter> {

    @Override
    public HiddenKeyFileFilter get() {
        return create();
    }

    public static FourthFactory getInstance() {
        return SingletonHolder.getInstance();
    }

    private abstract static class SingletonHolder {

        private static final FourthFactory INSTANCE = new FourthFactory();

        static FourthFactory getInstance() {
            return INSTANCE;
        }
    }

    public static HiddenKeyFileFilter create() {
        return new HiddenKeyFileFilter();
    }
}
