package app.settings.theme;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Maps the index of the theme setting (0 light, 1 dark, 2 as the system) to an AppCompatDelegate
 * night mode. Any other index follows the system.
 */
public final class ThemeMapper {
    public static final int LIGHT = 0;
    public static final int DARK = 1;
    public static final int SYSTEM = 2;

    private ThemeMapper() {
    }

    public static int toNightMode(int index) {
        switch (index) {
            case LIGHT:
                return AppCompatDelegate.MODE_NIGHT_NO;
            case DARK:
                return AppCompatDelegate.MODE_NIGHT_YES;
            default:
                return AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
        }
    }

    /**
     * The same mapping as toNightMode, under the name the settings manager reads it by.
     */
    public static int map(int index) {
        return toNightMode(index);
    }
}
