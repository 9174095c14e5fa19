/*
 * Sets four fields of an EncryptionKeyImportView: a role-text mapper, its
 * EncryptionKeyImport.Model, a preference settings manager and a logger. injectMembers asks each
 * provider for a value once per call. It hands each value to a public static setter that assigns
 * the field directly. Those setters can also be called alone to replace a single field.
 */
package com.belnonex.evmelix.encryption.encryption_key.views.import_view;

import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EncryptionKeyImportView_MembersInjector implements MembersInjector<EncryptionKeyImportView> {
  private final Provider<UserRoleTextMapper> userRoleTextMapperProvider;

  private final Provider<EncryptionKeyImport.Model> modelProvider;

  private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Stores the four providers without resolving them, so building the injector creates no
   * dependencies.
   */
  public EncryptionKeyImportView_MembersInjector(
      Provider<UserRoleTextMapper> userRoleTextMapperProvider,
      Provider<EncryptionKeyImport.Model> modelProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider,
      Provider<Logger> loggerProvider) {
    this.userRoleTextMapperProvider = userRoleTextMapperProvider;
    this.modelProvider = modelProvider;
    this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<EncryptionKeyImportView> create(
      Provider<UserRoleTextMapper> userRoleTextMapperProvider,
      Provider<EncryptionKeyImport.Model> modelProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider,
      Provider<Logger> loggerProvider) {
    return new EncryptionKeyImportView_MembersInjector(userRoleTextMapperProvider, modelProvider, preferenceSettingsManagerProvider, loggerProvider);
  }

  /**
   * Fields are set in the order mapper, model, settings manager, logger. If a provider throws, the
   * call stops with the earlier fields already assigned.
   */
  @Override
  public void injectMembers(EncryptionKeyImportView instance) {
    injectUserRoleTextMapper(instance, userRoleTextMapperProvider.get());
    injectModel(instance, modelProvider.get());
    injectPreferenceSettingsManager(instance, preferenceSettingsManagerProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * Assigns without a null check, so the field must be visible from this package and a null is
   * kept as given.
   */
  public static void injectUserRoleTextMapper(EncryptionKeyImportView instance,
      UserRoleTextMapper userRoleTextMapper) {
    instance.userRoleTextMapper = userRoleTextMapper;
  }

  /**
   * Overwrites any model the view already holds.
   */
  public static void injectModel(EncryptionKeyImportView instance,
      EncryptionKeyImport.Model model) {
    instance.model = model;
  }

  /**
   * Sets the settings manager field directly, with no check on the value.
   */
  public static void injectPreferenceSettingsManager(EncryptionKeyImportView instance,
      PreferenceSettingsManager preferenceSettingsManager) {
    instance.preferenceSettingsManager = preferenceSettingsManager;
  }

  /**
   * Sets the logger last, after the other three fields.
   */
  public static void injectLogger(EncryptionKeyImportView instance, Logger logger) {
    instance.logger = logger;
  }
}
