/*
 * Shares one factory instance through a holder class that is initialized on its first access,
 * while each get call creates a new BitmapDecoder.
 */
package app.imaging2;

import factories.InstanceFactory;

public final class NewInstanceFactory implements InstanceFactory {
    public static NewInstanceFactory getInstance() {
        return SingletonHolder.getInstance();
    }

    public static BitmapDecoder newInstance() {
        return new BitmapDecoder();
    }

    @Override
    public BitmapDecoder get() {
        return newInstance();
    }

    private static abstract class SingletonHolder {
        private static final NewInstanceFactory INSTANCE = new NewInstanceFactory();

        static NewInstanceFactory getInstance() {
            return INSTANCE;
        }
    }
}
