/*
 * Creates a new BackupFileFilter on each get() or create() call. A single factory instance is kept
 * in a nested holder class, which is initialized lazily when getInstance() is first called.
 */
package app.encrypt.filter;

import factory.Provider;

public final class ThirdFactory implements Provider<BackupFileFilter> {

    @Override
    public BackupFileFilter get() {
        return create();
    }

    public static ThirdFactory getInstance() {
        return SingletonHolder.getInstance();
    }

    private abstract static class SingletonHolder {

        private static final ThirdFactory INSTANCE = new ThirdFactory();

        static ThirdFactory getInstance() {
            return INSTANCE;
        }
    }

    public static BackupFileFilter create() {
        return new BackupFileFilter();
    }
}
