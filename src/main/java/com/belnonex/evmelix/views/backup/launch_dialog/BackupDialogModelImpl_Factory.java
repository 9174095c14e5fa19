/*
 * Builds BackupDialogModelImpl instances for Dagger from five providers: the backup SDK model, a
 * features loader typed on FeatureLoaderState, the launch counter, the preference settings manager
 * and a default BackupDialog.State. The static create method wraps the providers in a factory. get
 * pulls one value from each provider at call time and passes them to newInstance, which is the
 * single place that calls the constructor.
 */
package com.belnonex.evmelix.views.backup.launch_dialog;

import com.syvera.general.backup_sdk_model.BackupSdkModel;
import com.belnonex.evmelix.core.manager.interfaces.FeatureLoaderState;
import com.belnonex.evmelix.core.manager.interfaces.IFeaturesLoader;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackupDialogModelImpl_Factory implements Factory<BackupDialogModelImpl> {
  private final Provider<BackupSdkModel> backupSdkModelProvider;

  private final Provider<IFeaturesLoader<FeatureLoaderState>> featuresLoaderProvider;

  private final Provider<LaunchCounter> launchCounterProvider;

  private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  /**
   * The default State comes from the graph like any other dependency, so whichever
   * BackupDialog.State binding is in scope becomes the defaultState argument.
   */
  private final Provider<BackupDialog.State> defaultStateProvider;

  public BackupDialogModelImpl_Factory(
      Provider<BackupSdkModel> backupSdkModelProvider,
      Provider<IFeaturesLoader<FeatureLoaderState>> featuresLoaderProvider,
      Provider<LaunchCounter> launchCounterProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider,
      Provider<BackupDialog.State> defaultStateProvider) {
    this.backupSdkModelProvider = backupSdkModelProvider;
    this.featuresLoaderProvider = featuresLoaderProvider;
    this.launchCounterProvider = launchCounterProvider;
    this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
    this.defaultStateProvider = defaultStateProvider;
  }

  @Override
  public BackupDialogModelImpl get() {
    return newInstance(
        backupSdkModelProvider.get(),
        featuresLoaderProvider.get(),
        launchCounterProvider.get(),
        preferenceSettingsManagerProvider.get(),
        defaultStateProvider.get());
  }

  public static BackupDialogModelImpl_Factory create(
      Provider<BackupSdkModel> backupSdkModelProvider,
      Provider<IFeaturesLoader<FeatureLoaderState>> featuresLoaderProvider,
      Provider<LaunchCounter> launchCounterProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider,
      Provider<BackupDialog.State> defaultStateProvider) {
    return new BackupDialogModelImpl_Factory(
        backupSdkModelProvider,
        featuresLoaderProvider,
        launchCounterProvider,
        preferenceSettingsManagerProvider,
        defaultStateProvider);
  }

  /**
   * Argument order must match the BackupDialogModelImpl constructor, so any change to that
   * constructor's parameters means updating this method, get and create together.
   */
  public static BackupDialogModelImpl newInstance(
      BackupSdkModel backupSdkModel,
      IFeaturesLoader<FeatureLoaderState> featuresLoader,
      LaunchCounter launchCounter,
      PreferenceSettingsManager preferenceSettingsManager,
      BackupDialog.State defaultState) {
    return new BackupDialogModelImpl(
        backupSdkModel,
        featuresLoader,
        launchCounter,
        preferenceSettingsManager,
        defaultState);
  }
}
