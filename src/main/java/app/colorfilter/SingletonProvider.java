/*
 * Dagger factory that returns a new ColorFilterMapper on every get() call. The factory itself is
 * one shared instance, created lazily through the nested holder class the first time getInstance()
 * runs.
 */
package app.colorfilter;

import dagger.internal.Factory;

public final class SingletonProvider implements Factory<ColorFilterMapper> {

    private abstract static class SingletonHolder {

        private static final SingletonProvider INSTANCE = new SingletonProvider();

        static SingletonProvider getInstance() {
            return INSTANCE;
        }
    }

    public static SingletonProvider getInstance() {
        return SingletonHolder.getInstance();
    }

    public static ColorFilterMapper create() {
        return new ColorFilterMapper();
    }

    @Override
    public ColorFilterMapper get() {
        return create();
    }
}
