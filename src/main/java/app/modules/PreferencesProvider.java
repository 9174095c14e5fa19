/*
 * Injection factory for Preferences: the holder class creates one shared factory instance lazily
 * on the first getInstance call, while each get call still constructs a new Preferences.
 */
package app.modules;

import dagger.internal.Factory;

public final class PreferencesProvider implements Factory {

    private abstract static class InstanceHolder {
        private static final PreferencesProvider instance = new PreferencesProvider();

        static PreferencesProvider getInstance() {
            return instance;
        }
    }

    public static PreferencesProvider getInstance() {
        return InstanceHolder.getInstance();
    }

    public static Preferences createPreferences() {
        return new Preferences();
    }

    @Override
    public Preferences get() {
        return createPreferences();
    }
}
