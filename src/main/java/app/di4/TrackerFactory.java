package app.di4;

import app.session.BackupSession;

/**
 * Stateless factory with one shared instance.
 */
public final class TrackerFactory implements Ap.e_2 {
    public static TrackerFactory create() {
        return SingletonHolder.getInstance();
    }

    /**
     * Needs no input and always calls createClock for a backup session.
     */
    public static BackupSession provideInstance() {
        return (BackupSession) Ap.h_2.d(ModuleFactories.createClock());
    }

    @Override
    public BackupSession get() {
        return provideInstance();
    }

    /**
     * The holder class loads only on first use, giving a lazy, thread-safe singleton.
     */
    private abstract static class SingletonHolder {
        private static final TrackerFactory INSTANCE = new TrackerFactory();

        static TrackerFactory getInstance() {
            return INSTANCE;
        }
    }
}
