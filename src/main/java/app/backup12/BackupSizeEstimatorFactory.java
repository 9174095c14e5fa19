/*
 * Hands out a new BackupSizeEstimatorImpl on every get() call. The factory itself is one shared
 * instance, kept in a nested holder class.
 */
package app.backup12;

/**
 * Factory that creates {@link BackupSizeEstimatorImpl} instances.
 */
public final class BackupSizeEstimatorFactory implements dagger.internal.Factory {

    /**
     * The JVM initializes Holder only on its first use, so INSTANCE is built once, on the first
     * getInstance call.
     */
    private abstract static class Holder {
        private static final BackupSizeEstimatorFactory INSTANCE = new BackupSizeEstimatorFactory();

        static BackupSizeEstimatorFactory getInstance() {
            return INSTANCE;
        }
    }

    public static BackupSizeEstimatorFactory getInstance() {
        return Holder.getInstance();
    }

    public static BackupSizeEstimatorImpl newInstance() {
        return new BackupSizeEstimatorImpl();
    }

    @Override
    public BackupSizeEstimatorImpl get() {
        return newInstance();
    }
}
