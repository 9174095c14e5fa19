/*
 * Supplies LaunchCounter instances to Dagger from one PreferenceSettingsManager provider. get
 * reads that provider afresh on each call and hands the value to newInstance, the only caller of
 * the LaunchCounter constructor.
 */
package com.belnonex.evmelix.views.backup.launch_dialog;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LaunchCounter_Factory implements Factory<LaunchCounter> {
  private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  public LaunchCounter_Factory(
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
  }

  @Override
  public LaunchCounter get() {
    return newInstance(preferenceSettingsManagerProvider.get());
  }

  public static LaunchCounter_Factory create(
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    return new LaunchCounter_Factory(preferenceSettingsManagerProvider);
  }

  public static LaunchCounter newInstance(
      PreferenceSettingsManager preferenceSettingsManager) {
    return new LaunchCounter(preferenceSettingsManager);
  }
}
