/*
 * Dagger factory whose get() returns a new WidgetRepository on each call. The factory object
 * itself is a single instance held in InstanceHolder.
 */
package app.widget.importer;

import dagger.internal.Factory;

public final class UploadSessionProvider implements Factory {

    /**
     * INSTANCE is built when this holder class is first initialized, which happens on the first
     * getInstance call.
     */
    private abstract static class InstanceHolder {
        private static final UploadSessionProvider INSTANCE = new UploadSessionProvider();

        static UploadSessionProvider instance() {
            return INSTANCE;
        }
    }

    public static UploadSessionProvider getInstance() {
        return InstanceHolder.instance();
    }

    public static WidgetRepository createSession() {
        return new WidgetRepository();
    }

    @Override
    public WidgetRepository get() {
        return createSession();
    }
}
