/*
 * Hands out PictureRepository objects through the Provider interface. The factory itself is a
 * single instance held in a nested class and created when that class first loads, but each get
 * call builds a new repository.
 */
package app.di.core;

import factory.Provider;

public final class InstanceFactory implements Provider<PictureRepository> {

    public static InstanceFactory getInstance() {
        return InstanceFactory.SingletonHolder.getInstance();
    }

    public static PictureRepository newHelper() {
        return new PictureRepository();
    }

    @Override
    public PictureRepository get() {
        return newHelper();
    }

    private static abstract class SingletonHolder {

        private static final InstanceFactory instance = new InstanceFactory();

        static InstanceFactory getInstance() {
            return instance;
        }
    }
}
