/*
 * Injection factory for Settings2: the holder class creates one shared factory instance lazily
 * through getInstance, yet every get returns a newly constructed Settings2.
 */
package app.modules;

import dagger.internal.Factory;
import net.lorralin.Settings2;

public final class SettingsProvider implements Factory {

    private abstract static class InstanceHolder {
        private static final SettingsProvider instance = new SettingsProvider();

        static SettingsProvider getInstance() {
            return instance;
        }
    }

    public static SettingsProvider getInstance() {
        return InstanceHolder.getInstance();
    }

    public static Settings2 createSettings() {
        return new Settings2();
    }

    @Override
    public Settings2 get() {
        return createSettings();
    }
}
