package app.factory;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import Ap.e_2;

/**
 * Factory for the privacy policy restriction, built around the settings manager on every get()
 * call.
 */
public final class SettingsManagerFactory implements e_2<PrivacyPolicyAccessRestriction> {
  private final Qr.a_2<PreferenceSettingsManager> provider;

  public SettingsManagerFactory(Qr.a_2<PreferenceSettingsManager> provider) {
    this.provider = provider;
  }

  public static SettingsManagerFactory create(Qr.a_2<PreferenceSettingsManager> provider) {
    return new SettingsManagerFactory(provider);
  }

  public static PrivacyPolicyAccessRestriction newSettingsManager(PreferenceSettingsManager arg0) {
    return new PrivacyPolicyAccessRestriction(arg0);
  }

  @Override
  public PrivacyPolicyAccessRestriction get() {
    // A new restriction is made per call, never cached here.
    PrivacyPolicyAccessRestriction instance = newSettingsManager(provider.get());
    return instance;
  }
}
