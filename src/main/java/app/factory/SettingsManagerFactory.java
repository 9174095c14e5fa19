/*
 * Builds a PrivacyPolicyAccessRestriction around the PreferenceSettingsManager taken from its
 * provider, creating a new one on every get().
 */
package app.factory;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SettingsManagerFactory implements Factory<PrivacyPolicyAccessRestriction> {
  private final Provider<PreferenceSettingsManager> provider;

  public SettingsManagerFactory(Provider<PreferenceSettingsManager> provider) {
    this.provider = provider;
  }

  public static SettingsManagerFactory create(Provider<PreferenceSettingsManager> provider) {
    return new SettingsManagerFactory(provider);
  }

  /**
   * Builds the restriction directly from a settings manager that is already in hand, bypassing the
   * provider.
   */
  public static PrivacyPolicyAccessRestriction newSettingsManager(PreferenceSettingsManager arg0) {
    return new PrivacyPolicyAccessRestriction(arg0);
  }

  @Override
  public PrivacyPolicyAccessRestriction get() {
    // The provider is asked again on each call, so each restriction may get its own settings
    // manager.
    PrivacyPolicyAccessRestriction instance = newSettingsManager(provider.get());
    return instance;
  }
}
