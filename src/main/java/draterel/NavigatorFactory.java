package draterel;

import Ap.e_2;
import Ap.h_2;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

/**
 * Delegates to the module and passes the result through h_2.d on every get.
 */
public final class NavigatorFactory implements e_2 {
  private final NavigatorModule module;

  private final Qr.a_2 settingsManagerProvider;

  public NavigatorFactory(NavigatorModule module,
      Qr.a_2 settingsManagerProvider) {
    this.module = module;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  public static NavigatorFactory create(NavigatorModule module,
      Qr.a_2 settingsManagerProvider) {
    return new NavigatorFactory(module, settingsManagerProvider);
  }

  public static Navigator provideNavigator(NavigatorModule instance,
      PreferenceSettingsManager settingsManager) {
    // The module result is wrapped by h_2.d before it is returned.
    return h_2.d(instance.provideNavigator(settingsManager));
  }

  @Override
  public Navigator get() {
    // The provider result is cast to PreferenceSettingsManager; another type throws.
    return provideNavigator(module, (PreferenceSettingsManager) settingsManagerProvider.get());
  }
}
