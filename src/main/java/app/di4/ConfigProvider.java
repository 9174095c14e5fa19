/*
 * Supplies an EntityLockManager from the static AppModule2.createClock. It needs no inputs, so
 * create() hands back one shared factory object, but each get() still calls createClock again.
 */
package app.di4;

import app.timeline.source.EntityLockManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigProvider implements Factory {
    public static ConfigProvider create() {
        return SingletonHolder.getInstance();
    }

    public static EntityLockManager provideInstance() {
        return (EntityLockManager) Preconditions.checkNotNullFromProvides(AppModule2.createClock());
    }

    @Override
    public EntityLockManager get() {
        return provideInstance();
    }

    /**
     * Lazy holder: INSTANCE is created only when getInstance first loads this class.
     */
    private abstract static class SingletonHolder {
        private static final ConfigProvider INSTANCE = new ConfigProvider();

        static ConfigProvider getInstance() {
            return INSTANCE;
        }
    }
}
