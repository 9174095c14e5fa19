/*
 * Returns a DeviceUidStore from the static WorkerDefaults.createMetrics. It needs no inputs, so
 * create() shares one factory object, and each get() calls createMetrics again, with a null result
 * raising NullPointerException.
 */
package app.di4;

import cast.provider.DeviceUidStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TimerFactory implements Factory {
    public static TimerFactory create() {
        return SingletonHolder.getInstance();
    }

    public static DeviceUidStore provideInstance() {
        return (DeviceUidStore) Preconditions.checkNotNullFromProvides(WorkerDefaults.createMetrics());
    }

    @Override
    public DeviceUidStore get() {
        return provideInstance();
    }

    /**
     * The holder is loaded, and INSTANCE built, only when getInstance is first called.
     */
    private abstract static class SingletonHolder {
        private static final TimerFactory INSTANCE = new TimerFactory();

        static TimerFactory getInstance() {
            return INSTANCE;
        }
    }
}
