package app.filter3;

import Ap.Factory;
import app.di5.HiddenFileFilter;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

/**
 * Each get builds a new ShownHiddenFileFilter from the hidden-file preferences and the settings
 * manager.
 */
public final class SettingsPresenterProvider implements Factory {
  private final Qr.Provider preferencesProvider;

  private final Qr.Provider managerProvider;

  public SettingsPresenterProvider(
      Qr.Provider preferencesProvider,
      Qr.Provider managerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public ShownHiddenFileFilter get() {
    // The provider order matters: the first must yield a HiddenFileFilter, the second a
    // PreferenceSettingsManager.
    return createSettingsPresenter((HiddenFileFilter) preferencesProvider.get(), (PreferenceSettingsManager) managerProvider.get());
  }

  public static SettingsPresenterProvider newInstance(
      Qr.Provider preferencesProvider,
      Qr.Provider managerProvider) {
    return new SettingsPresenterProvider(preferencesProvider, managerProvider);
  }

  public static ShownHiddenFileFilter createSettingsPresenter(
      HiddenFileFilter preferences,
      PreferenceSettingsManager manager) {
    return new ShownHiddenFileFilter(preferences, manager);
  }

}
