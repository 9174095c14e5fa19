/*
 * Builds a new HiddenPathPredicate on each get() or create() call. One shared factory instance
 * sits in a nested holder class, which is initialized, and the instance created, on the first
 * getInstance() call.
 */
package app.encrypt.filter;

import factory.Provider;

public final class SecondFactory implements Provider<HiddenPathPredicate> {

    @Override
    public HiddenPathPredicate get() {
        return create();
    }

    public static SecondFactory getInstance() {
        return SingletonHolder.getInstance();
    }

    private abstract static class SingletonHolder {

        private static final SecondFactory INSTANCE = new SecondFactory();

        static SecondFactory getInstance() {
            return INSTANCE;
        }
    }

    public static HiddenPathPredicate create() {
        return new HiddenPathPredicate();
    }
}
