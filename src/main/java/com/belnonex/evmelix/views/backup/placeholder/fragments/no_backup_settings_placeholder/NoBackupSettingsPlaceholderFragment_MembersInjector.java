/*
 * Fills four fields of a NoBackupSettingsPlaceholderFragment for Dagger member injection: the
 * backup SDK model, the preference settings manager, a network availability check and a snackbar
 * message builder factory. The constructor, or create, stores one provider per field.
 * injectMembers then asks each provider for a value and hands it to the matching static inject
 * method, which only assigns the field. The static methods can also be called directly with values
 * already in hand, bypassing the providers.
 */
package com.belnonex.evmelix.views.backup.placeholder.fragments.no_backup_settings_placeholder;

import com.syvera.general.backup_sdk_model.BackupSdkModel;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Network;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoBackupSettingsPlaceholderFragment_MembersInjector implements MembersInjector<NoBackupSettingsPlaceholderFragment> {
  private final Provider<BackupSdkModel> backupSdkModelProvider;

  private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  /**
   * Supplies the Availability bound under the Network qualifier, matching the annotation on
   * injectNetworkAvailability.
   */
  private final Provider<Availability> networkAvailabilityProvider;

  private final Provider<MessageBuilderFactory> messageBuilderFactoryProvider;

  public NoBackupSettingsPlaceholderFragment_MembersInjector(
      Provider<BackupSdkModel> backupSdkModelProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider,
      Provider<Availability> networkAvailabilityProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider) {
    this.backupSdkModelProvider = backupSdkModelProvider;
    this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
    this.networkAvailabilityProvider = networkAvailabilityProvider;
    this.messageBuilderFactoryProvider = messageBuilderFactoryProvider;
  }

  public static MembersInjector<NoBackupSettingsPlaceholderFragment> create(
      Provider<BackupSdkModel> backupSdkModelProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider,
      Provider<Availability> networkAvailabilityProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider) {
    return new NoBackupSettingsPlaceholderFragment_MembersInjector(backupSdkModelProvider, preferenceSettingsManagerProvider, networkAvailabilityProvider, messageBuilderFactoryProvider);
  }

  @Override
  public void injectMembers(NoBackupSettingsPlaceholderFragment instance) {
    // Fields are set in this fixed order with one provider get each; if a provider throws, the
    // fields after it stay unset.
    injectBackupSdkModel(instance, backupSdkModelProvider.get());
    injectPreferenceSettingsManager(instance, preferenceSettingsManagerProvider.get());
    injectNetworkAvailability(instance, networkAvailabilityProvider.get());
    injectMessageBuilderFactory(instance, messageBuilderFactoryProvider.get());
  }

  public static void injectBackupSdkModel(NoBackupSettingsPlaceholderFragment instance,
      BackupSdkModel backupSdkModel) {
    instance.backupSdkModel = backupSdkModel;
  }

  public static void injectPreferenceSettingsManager(NoBackupSettingsPlaceholderFragment instance,
      PreferenceSettingsManager preferenceSettingsManager) {
    instance.preferenceSettingsManager = preferenceSettingsManager;
  }

  /**
   * The Network qualifier marks which Availability binding this field takes, since more than one
   * value of that type can exist.
   */
  @Network
  public static void injectNetworkAvailability(NoBackupSettingsPlaceholderFragment instance,
      Availability networkAvailability) {
    instance.networkAvailability = networkAvailability;
  }

  /**
   * The SnackBarMessage qualifier marks which MessageBuilderFactory binding this field takes.
   */
  @SnackBarMessage
  public static void injectMessageBuilderFactory(NoBackupSettingsPlaceholderFragment instance,
      MessageBuilderFactory messageBuilderFactory) {
    instance.messageBuilderFactory = messageBuilderFactory;
  }
}
