/*
 * Returns a BackupSession from the static WorkerDefaults.createClock. With no inputs, create()
 * hands out one shared factory object, while each get() calls createClock again.
 */
package app.di4;

import app.session.BackupSession;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackerFactory implements Factory {
    public static TrackerFactory create() {
        return SingletonHolder.getInstance();
    }

    public static BackupSession provideInstance() {
        return (BackupSession) Preconditions.checkNotNullFromProvides(WorkerDefaults.createClock());
    }

    @Override
    public BackupSession get() {
        return provideInstance();
    }

    /**
     * INSTANCE is built only when getInstance first loads this holder, and the JVM runs class
     * initialisation once.
     */
    private abstract static class SingletonHolder {
        private static final TrackerFactory INSTANCE = new TrackerFactory();

        static TrackerFactory getInstance() {
            return INSTANCE;
        }
    }
}
