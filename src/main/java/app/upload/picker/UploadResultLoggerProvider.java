/*
 * Stateless Dagger Factory for UploadResultLogger: instance returns one shared factory, yet each
 * get builds a new logger.
 */
package app.upload.picker;

import dagger.internal.Factory;

public final class UploadResultLoggerProvider implements Factory {
    public static UploadResultLoggerProvider instance() {
        return InstanceHolder.instance();
    }

    public static UploadResultLogger newLogger() {
        return new UploadResultLogger();
    }

    @Override
    public UploadResultLogger get() {
        return newLogger();
    }

    /**
     * Holder idiom: INSTANCE is created when instance first touches this class, and JVM class
     * initialization runs that creation once.
     */
    private abstract static class InstanceHolder {
        private static final UploadResultLoggerProvider INSTANCE;

        static {
            INSTANCE = new UploadResultLoggerProvider();
        }

        static UploadResultLoggerProvider instance() {
            return InstanceHolder.INSTANCE;
        }
    }
}
