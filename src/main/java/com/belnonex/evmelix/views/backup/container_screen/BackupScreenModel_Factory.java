/*
 * Dagger factory for BackupScreenModel that keeps one provider per constructor argument. get()
 * resolves all four providers at call time and builds a new model through newInstance, so each
 * get() on this factory returns a separate instance. create builds the factory from providers,
 * while newInstance builds the model from values that are already resolved.
 */
package com.belnonex.evmelix.views.backup.container_screen;

import com.syvera.general.backup_sdk_model.BackupSdkModel;
import com.belnonex.evmelix.core.api.bll.features.FeaturesGatewayFactory;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackupScreenModel_Factory implements Factory<BackupScreenModel> {
  private final Provider<BackupSdkModel> backupSdkModelProvider;

  private final Provider<FeaturesGatewayFactory> featuresGatewayFactoryProvider;

  private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  private final Provider<Logger> loggerProvider;

  public BackupScreenModel_Factory(Provider<BackupSdkModel> backupSdkModelProvider,
      Provider<FeaturesGatewayFactory> featuresGatewayFactoryProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider,
      Provider<Logger> loggerProvider) {
    this.backupSdkModelProvider = backupSdkModelProvider;
    this.featuresGatewayFactoryProvider = featuresGatewayFactoryProvider;
    this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public BackupScreenModel get() {
    // The arguments follow the constructor's parameter order. If any provider fails, get() fails
    // before a model is built.
    return newInstance(backupSdkModelProvider.get(), featuresGatewayFactoryProvider.get(), preferenceSettingsManagerProvider.get(), loggerProvider.get());
  }

  public static BackupScreenModel_Factory create(
      Provider<BackupSdkModel> backupSdkModelProvider,
      Provider<FeaturesGatewayFactory> featuresGatewayFactoryProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider,
      Provider<Logger> loggerProvider) {
    return new BackupScreenModel_Factory(backupSdkModelProvider, featuresGatewayFactoryProvider, preferenceSettingsManagerProvider, loggerProvider);
  }

  public static BackupScreenModel newInstance(BackupSdkModel backupSdkModel,
      FeaturesGatewayFactory featuresGatewayFactory,
      PreferenceSettingsManager preferenceSettingsManager, Logger logger) {
    return new BackupScreenModel(backupSdkModel, featuresGatewayFactory, preferenceSettingsManager, logger);
  }
}
