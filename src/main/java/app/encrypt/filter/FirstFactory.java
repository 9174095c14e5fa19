/*
 * Hands out a fresh HiddenDataPathFilter from both get() and create(). getInstance() returns one
 * shared factory, built lazily when the nested holder class is first initialized on that call.
 */
package app.encrypt.filter;

import factory.Provider;

public final class FirstFactory implements Provider<HiddenDataPathFilter> {

    @Override
    public HiddenDataPathFilter get() {
        return create();
    }

    public static FirstFactory getInstance() {
        return SingletonHolder.getInstance();
    }

    private abstract static class SingletonHolder {

        private static final FirstFactory INSTANCE = new FirstFactory();

        static FirstFactory getInstance() {
            return INSTANCE;
        }
    }

    public static HiddenDataPathFilter create() {
        return new HiddenDataPathFilter();
    }
}
