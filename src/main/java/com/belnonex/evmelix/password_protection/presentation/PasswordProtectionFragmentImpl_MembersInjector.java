/*
 * Fills the six injected fields of PasswordProtectionFragmentImpl for Dagger. It stores one
 * Provider per field, and injectMembers calls get() on each provider in a fixed order and writes
 * the value straight into the field. The static inject methods assign single fields, which is why
 * the fragment's injected fields cannot be private and this class must share its package. Whether
 * get() returns a shared or a fresh instance depends on the binding's scope in the component.
 */
package com.belnonex.evmelix.password_protection.presentation;

import com.belnonex.evmelix.core.biometric.BiometricSDK;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.oauth.settings.SecureEncryptor;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.tracking.pin_code.unlock.UnlockPinCodeEventTracker;
import com.belnonex.evmelix.tracking.settings.PinProtectionSettingsEventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordProtectionFragmentImpl_MembersInjector
    implements MembersInjector<PasswordProtectionFragmentImpl> {
  /**
   * Only the providers are held here; no dependency is resolved until injectMembers runs.
   */
  private final Provider<PinProtectionSettingsEventTracker> eventTrackerProvider;

  private final Provider<UnlockPinCodeEventTracker> unlockPinCodeEventTrackerProvider;

  private final Provider<BiometricSDK> biometricSDKProvider;

  private final Provider<MessageBuilderFactory> messageBuilderFactoryProvider;

  private final Provider<SecureEncryptor> secureEncryptorProvider;

  private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  /**
   * Stores the providers without calling them, so building the injector has no side effects.
   */
  public PasswordProtectionFragmentImpl_MembersInjector(
      Provider<PinProtectionSettingsEventTracker> eventTrackerProvider,
      Provider<UnlockPinCodeEventTracker> unlockPinCodeEventTrackerProvider,
      Provider<BiometricSDK> biometricSDKProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<SecureEncryptor> secureEncryptorProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.unlockPinCodeEventTrackerProvider = unlockPinCodeEventTrackerProvider;
    this.biometricSDKProvider = biometricSDKProvider;
    this.messageBuilderFactoryProvider = messageBuilderFactoryProvider;
    this.secureEncryptorProvider = secureEncryptorProvider;
    this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
  }

  /**
   * Static factory equivalent to the constructor; parameter order must match the constructor's.
   */
  public static MembersInjector<PasswordProtectionFragmentImpl> create(
      Provider<PinProtectionSettingsEventTracker> eventTrackerProvider,
      Provider<UnlockPinCodeEventTracker> unlockPinCodeEventTrackerProvider,
      Provider<BiometricSDK> biometricSDKProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<SecureEncryptor> secureEncryptorProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    return new PasswordProtectionFragmentImpl_MembersInjector(eventTrackerProvider, unlockPinCodeEventTrackerProvider, biometricSDKProvider, messageBuilderFactoryProvider, secureEncryptorProvider, preferenceSettingsManagerProvider);
  }

  @Override
  public void injectMembers(PasswordProtectionFragmentImpl instance) {
    injectEventTracker(instance, eventTrackerProvider.get());
    injectUnlockPinCodeEventTracker(instance, unlockPinCodeEventTrackerProvider.get());
    injectBiometricSDK(instance, biometricSDKProvider.get());
    injectMessageBuilderFactory(instance, messageBuilderFactoryProvider.get());
    injectSecureEncryptor(instance, secureEncryptorProvider.get());
    injectPreferenceSettingsManager(instance, preferenceSettingsManagerProvider.get());
  }

  public static void injectEventTracker(PasswordProtectionFragmentImpl instance,
      PinProtectionSettingsEventTracker eventTracker) {
    // Writes the field directly, with no null check on the supplied value.
    instance.eventTracker = eventTracker;
  }

  public static void injectUnlockPinCodeEventTracker(PasswordProtectionFragmentImpl instance,
      UnlockPinCodeEventTracker unlockPinCodeEventTracker) {
    instance.unlockPinCodeEventTracker = unlockPinCodeEventTracker;
  }

  public static void injectBiometricSDK(PasswordProtectionFragmentImpl instance,
      BiometricSDK biometricSDK) {
    instance.biometricSDK = biometricSDK;
  }

  /**
   * The qualifier selects the snackbar binding of MessageBuilderFactory, matching the qualifier on
   * the fragment's field.
   */
  @SnackBarMessage
  public static void injectMessageBuilderFactory(PasswordProtectionFragmentImpl instance,
      MessageBuilderFactory messageBuilderFactory) {
    instance.messageBuilderFactory = messageBuilderFactory;
  }

  public static void injectSecureEncryptor(PasswordProtectionFragmentImpl instance,
      SecureEncryptor secureEncryptor) {
    instance.secureEncryptor = secureEncryptor;
  }

  public static void injectPreferenceSettingsManager(PasswordProtectionFragmentImpl instance,
      PreferenceSettingsManager preferenceSettingsManager) {
    instance.preferenceSettingsManager = preferenceSettingsManager;
  }
}
