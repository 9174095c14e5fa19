/*
 * Dagger factory that creates a new SyncEngine on every get() call; the factory itself is a single
 * instance created lazily through InstanceHolder.
 */
package app.sync5;

public final class EngineProvider implements dagger.internal.Factory {

    public static EngineProvider getInstance() {
        return InstanceHolder.getInstance();
    }

    public static SyncEngine createEngine() {
        return new SyncEngine();
    }

    @Override
    public SyncEngine get() {
        return createEngine();
    }

    private static abstract class InstanceHolder {
        private static final EngineProvider INSTANCE = new EngineProvider();

        static EngineProvider getInstance() {
            return INSTANCE;
        }
    }
}
