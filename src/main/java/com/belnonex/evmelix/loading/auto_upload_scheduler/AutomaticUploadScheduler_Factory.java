/*
 * Dagger Factory that builds an AutomaticUploadScheduler from a Context and a
 * PreferenceSettingsManager. create wraps the two providers. Each get() asks both providers for a
 * value and passes them to newInstance, which calls the constructor directly, so every get()
 * yields a new scheduler. newInstance can also be called with ready-made arguments, which skips
 * the providers.
 */
package com.belnonex.evmelix.loading.auto_upload_scheduler;

import android.content.Context;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutomaticUploadScheduler_Factory implements Factory<AutomaticUploadScheduler> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  public AutomaticUploadScheduler_Factory(Provider<Context> contextProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
  }

  @Override
  public AutomaticUploadScheduler get() {
    // Providers are read on each call, not at construction, so whether the two dependencies are
    // shared depends on their own bindings.
    return newInstance(contextProvider.get(), preferenceSettingsManagerProvider.get());
  }

  public static AutomaticUploadScheduler_Factory create(Provider<Context> contextProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    return new AutomaticUploadScheduler_Factory(contextProvider, preferenceSettingsManagerProvider);
  }

  public static AutomaticUploadScheduler newInstance(Context context,
      PreferenceSettingsManager preferenceSettingsManager) {
    return new AutomaticUploadScheduler(context, preferenceSettingsManager);
  }
}
