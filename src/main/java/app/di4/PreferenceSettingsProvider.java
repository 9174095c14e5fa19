package app.di4;

import prefs.AppComponent;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

/**
 * Factory that builds an AppComponent from the UiModule and a PreferenceSettingsManager supplied
 * by managerProvider.
 */
public final class PreferenceSettingsProvider
    implements Ap.e_2 {

    private final UiModule component;

    private final Qr.a_2 managerProvider;

    public PreferenceSettingsProvider(
            UiModule component,
            Qr.a_2 managerProvider) {
        this.component = component;
        this.managerProvider = managerProvider;
    }

    public static PreferenceSettingsProvider create(
            UiModule component,
            Qr.a_2 managerProvider) {
        return new PreferenceSettingsProvider(component, managerProvider);
    }

    public static AppComponent providePreferenceSettings(UiModule instance,
            PreferenceSettingsManager manager) {
        // Goes through Ap.h_2.d, like every factory here, so callers never get the raw module
        // result.
        return Ap.h_2.d(instance.createPreferenceSource(manager));
    }

    @Override
    public AppComponent get() {
        // Nothing is cached here; every get() asks managerProvider again.
        return providePreferenceSettings(component, (PreferenceSettingsManager) managerProvider.get());
    }
}
