/*
 * Sets the package-private view model factory on a settings fragment; this must happen before that
 * fragment's onCreate.
 */
package app.settings;

import app.viewmodel2.ViewModelFactory;

public abstract class SettingsFragmentInjector {
    public static void injectViewModelFactory(BaseSettingsFragment baseSettingsFragment, ViewModelFactory viewModelFactory) {
        baseSettingsFragment.viewModelFactory = viewModelFactory;
    }
}
