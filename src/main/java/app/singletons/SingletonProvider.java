/*
 * Dagger factory for SelectContourUseCase. create() returns one SingletonProvider kept in a nested
 * holder class, but every get() and createNew() call builds a new SelectContourUseCase, so the
 * factory is shared and its products are not.
 */
package app.singletons;

import dagger.internal.Factory;

public final class SingletonProvider implements Factory {
    public static SingletonProvider create() {
        return SingletonProvider.SingletonHolder.getInstance();
    }

    public static SelectContourUseCase createNew() {
        return new SelectContourUseCase();
    }

    @Override
    public SelectContourUseCase get() {
        return createNew();
    }

    private abstract static class SingletonHolder {
        private static final SingletonProvider INSTANCE = new SingletonProvider();

        static SingletonProvider getInstance() {
            return SingletonProvider.SingletonHolder.INSTANCE;
        }
    }
}
