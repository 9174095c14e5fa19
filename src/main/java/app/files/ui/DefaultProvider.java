/*
 * Factory that hands out a new ForceLogoutReceiver on every get. getInstance shares one
 * DefaultProvider, created when InstanceHolder is first loaded.
 */
package app.files.ui;

import dagger.internal.Factory;

public final class DefaultProvider implements Factory {

    public static DefaultProvider getInstance() {
        return InstanceHolder.getInstance();
    }

    public static ForceLogoutReceiver createInstance() {
        return new ForceLogoutReceiver();
    }

    @Override
    public ForceLogoutReceiver get() {
        return createInstance();
    }

    private static abstract class InstanceHolder {
        private static final DefaultProvider instance = new DefaultProvider();

        static DefaultProvider getInstance() {
            return instance;
        }

    }
}
