/*
 * Yields an AppComponent by passing a PreferenceSettingsManager to
 * UiModule.createPreferenceSource. AppComponent is also one of the inputs FileListProvider passes
 * to createFullFileManagerView. The UiModule instance is fixed, while the manager is requested
 * from managerProvider on every get().
 */
package app.di4;

import prefs.AppComponent;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferenceSettingsProvider
    implements Factory {

    private final UiModule component;

    private final Provider managerProvider;

    public PreferenceSettingsProvider(
            UiModule component,
            Provider managerProvider) {
        this.component = component;
        this.managerProvider = managerProvider;
    }

    public static PreferenceSettingsProvider create(
            UiModule component,
            Provider managerProvider) {
        return new PreferenceSettingsProvider(component, managerProvider);
    }

    public static AppComponent providePreferenceSettings(UiModule instance,
            PreferenceSettingsManager manager) {
        // Goes through Preconditions.checkNotNullFromProvides, like every factory here, so callers never get the raw module
        // result.
        return Preconditions.checkNotNullFromProvides(instance.createPreferenceSource(manager));
    }

    @Override
    public AppComponent get() {
        // managerProvider must supply a PreferenceSettingsManager, or the cast throws
        // ClassCastException before the module is called.
        return providePreferenceSettings(component, (PreferenceSettingsManager) managerProvider.get());
    }
}
