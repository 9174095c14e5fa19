package app.crypto;

import settings.keys.PathProvider;

/**
 * Process-wide holder of the provider the app theme is read through. The start screen sets it
 * once it has been injected; later screens attach theirs the same way.
 */
public final class AppThemeManager {
    private static final AppThemeManager INSTANCE = new AppThemeManager();

    private volatile PathProvider themeProvider;

    private AppThemeManager() {
    }

    public static AppThemeManager getInstance() {
        return INSTANCE;
    }

    public void setThemeProvider(PathProvider themeProvider) {
        this.themeProvider = themeProvider;
    }

    public void attachPathProvider(PathProvider pathProvider) {
        setThemeProvider(pathProvider);
    }

    public PathProvider getThemeProvider() {
        return themeProvider;
    }
}
