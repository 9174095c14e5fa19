/*
 * Dagger factory for ShownHiddenFileFilter, taking the same HiddenFileFilter and
 * PreferenceSettingsManager inputs as ManagerProvider. get() reads both providers on each call,
 * casts their values, and delegates to createSettingsPresenter. That method constructs the filter
 * and can also be used directly.
 */
package app.filter3;

import dagger.internal.Factory;
import app.di5.HiddenFileFilter;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

public final class SettingsPresenterProvider implements Factory {
  private final javax.inject.Provider preferencesProvider;

  private final javax.inject.Provider managerProvider;

  public SettingsPresenterProvider(
      javax.inject.Provider preferencesProvider,
      javax.inject.Provider managerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.managerProvider = managerProvider;
  }

  /**
   * Provider order is fixed, preferences first and manager second; a mismatched provider fails at
   * these casts.
   */
  @Override
  public ShownHiddenFileFilter get() {
    return createSettingsPresenter((HiddenFileFilter) preferencesProvider.get(), (PreferenceSettingsManager) managerProvider.get());
  }

  public static SettingsPresenterProvider newInstance(
      javax.inject.Provider preferencesProvider,
      javax.inject.Provider managerProvider) {
    return new SettingsPresenterProvider(preferencesProvider, managerProvider);
  }

  public static ShownHiddenFileFilter createSettingsPresenter(
      HiddenFileFilter preferences,
      PreferenceSettingsManager manager) {
    return new ShownHiddenFileFilter(preferences, manager);
  }

}
