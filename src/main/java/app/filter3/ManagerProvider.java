/*
 * Dagger factory that builds a HiddenFileVisibilityFilter from a HiddenFileFilter and a
 * PreferenceSettingsManager. get() reads both providers on every call, casts their values, and
 * delegates to the static createViewModel, which constructs a new filter each time.
 */
package app.filter3;

import dagger.internal.Factory;
import app.di5.HiddenFileFilter;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

public final class ManagerProvider implements Factory {
  private final javax.inject.Provider provider;

  private final javax.inject.Provider managerProvider;

  public ManagerProvider(
      javax.inject.Provider provider,
      javax.inject.Provider managerProvider) {
    this.provider = provider;
    this.managerProvider = managerProvider;
  }

  /**
   * The first provider must yield a HiddenFileFilter and the second a PreferenceSettingsManager;
   * otherwise these casts throw.
   */
  @Override
  public HiddenFileVisibilityFilter get() {
    return createViewModel((HiddenFileFilter) provider.get(), (PreferenceSettingsManager) managerProvider.get());
  }

  public static ManagerProvider newInstance(
      javax.inject.Provider provider,
      javax.inject.Provider managerProvider) {
    return new ManagerProvider(provider, managerProvider);
  }

  public static HiddenFileVisibilityFilter createViewModel(
      HiddenFileFilter preferences,
      PreferenceSettingsManager manager) {
    return new HiddenFileVisibilityFilter(preferences, manager);
  }

}
