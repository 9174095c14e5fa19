package app.crypto;

import settings.keys.PathProvider;

import theme.AppThemeListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Process-wide holder of the provider the app theme is read through. The start screen sets it
 * once it has been injected; later screens attach theirs the same way.
 */
public final class AppThemeManager {
    private static final AppThemeManager INSTANCE = new AppThemeManager();

    private volatile PathProvider themeProvider;

    private final Set<Object> listeners = new CopyOnWriteArraySet<>();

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

    public void subscribe(AppThemeListener listener) {
        listeners.add(listener);
    }

    public void unsubscribe(Object listener) {
        listeners.remove(listener);
    }

    /** Tells the subscribed listeners; the main screen calls it once it has run the migrations. */
    public void notifyListeners() {
        for (Object listener : listeners) {
            ((AppThemeListener) listener).onThemeChanged();
        }
    }
}
