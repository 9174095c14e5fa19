/*
 * Dagger factory that builds a PreferenceSettingsManager from a Context provider, with create and
 * newInstance as static entry points for generated components.
 */
package com.belnonex.evmelix.settings.presentation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceSettingsManager_Factory implements Factory<PreferenceSettingsManager> {
  private final Provider<Context> contextProvider;

  public PreferenceSettingsManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceSettingsManager get() {
    // Each call asks the provider for a Context and builds a new manager from it.
    return newInstance(contextProvider.get());
  }

  public static PreferenceSettingsManager_Factory create(Provider<Context> contextProvider) {
    return new PreferenceSettingsManager_Factory(contextProvider);
  }

  public static PreferenceSettingsManager newInstance(Context context) {
    return new PreferenceSettingsManager(context);
  }
}
