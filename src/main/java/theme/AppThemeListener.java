package theme;

/**
 * Told when the app theme (light, dark or system) has changed.
 */
public interface AppThemeListener {
    void onThemeChanged();
}
