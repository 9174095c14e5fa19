/*
 * Fills four injected fields of SetPinCodeActivity for Dagger: the settings event tracker, the
 * message builder factory, the encryptor and the preference manager. It follows the same pattern
 * as the fragment's injector: it keeps one Provider per field and resolves each provider in
 * injectMembers. It then assigns the value through a static per-field method that writes the
 * activity's field directly. Those fields therefore need to be visible within this package. Any
 * caller must invoke injectMembers before the activity reads any of the four fields.
 */
package com.belnonex.evmelix.password_protection.presentation;

import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.oauth.settings.SecureEncryptor;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.tracking.settings.PinProtectionSettingsEventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetPinCodeActivity_MembersInjector implements MembersInjector<SetPinCodeActivity> {
  /**
   * Providers are kept unresolved until injectMembers is called.
   */
  private final Provider<PinProtectionSettingsEventTracker> eventTrackerProvider;

  private final Provider<MessageBuilderFactory> messageBuilderFactoryProvider;

  private final Provider<SecureEncryptor> secureEncryptorProvider;

  private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  public SetPinCodeActivity_MembersInjector(
      Provider<PinProtectionSettingsEventTracker> eventTrackerProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<SecureEncryptor> secureEncryptorProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.messageBuilderFactoryProvider = messageBuilderFactoryProvider;
    this.secureEncryptorProvider = secureEncryptorProvider;
    this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor.
   */
  public static MembersInjector<SetPinCodeActivity> create(
      Provider<PinProtectionSettingsEventTracker> eventTrackerProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<SecureEncryptor> secureEncryptorProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    return new SetPinCodeActivity_MembersInjector(eventTrackerProvider, messageBuilderFactoryProvider, secureEncryptorProvider, preferenceSettingsManagerProvider);
  }

  @Override
  public void injectMembers(SetPinCodeActivity instance) {
    injectEventTracker(instance, eventTrackerProvider.get());
    injectMessageBuilderFactory(instance, messageBuilderFactoryProvider.get());
    injectSecureEncryptor(instance, secureEncryptorProvider.get());
    injectPreferenceSettingsManager(instance, preferenceSettingsManagerProvider.get());
  }

  public static void injectEventTracker(SetPinCodeActivity instance,
      PinProtectionSettingsEventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  /**
   * The snackbar qualifier picks which MessageBuilderFactory binding is supplied for this field.
   */
  @SnackBarMessage
  public static void injectMessageBuilderFactory(SetPinCodeActivity instance,
      MessageBuilderFactory messageBuilderFactory) {
    instance.messageBuilderFactory = messageBuilderFactory;
  }

  public static void injectSecureEncryptor(SetPinCodeActivity instance,
      SecureEncryptor secureEncryptor) {
    instance.secureEncryptor = secureEncryptor;
  }

  public static void injectPreferenceSettingsManager(SetPinCodeActivity instance,
      PreferenceSettingsManager preferenceSettingsManager) {
    // Plain field assignment, so a null from the provider would be stored as is.
    instance.preferenceSettingsManager = preferenceSettingsManager;
  }
}
