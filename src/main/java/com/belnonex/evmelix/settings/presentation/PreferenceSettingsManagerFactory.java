package com.belnonex.evmelix.settings.presentation;

import inject.Provider;
import instance.InstanceProvider;

import android.content.Context;

/**
 * Every get() builds a new manager, and each one registers its own preference listener.
 */
public final class PreferenceSettingsManagerFactory implements Provider<PreferenceSettingsManager> {
  private final InstanceProvider contextProvider;

  public PreferenceSettingsManagerFactory(InstanceProvider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PreferenceSettingsManagerFactory create(InstanceProvider contextProvider) {
    return new PreferenceSettingsManagerFactory(contextProvider);
  }

  public static PreferenceSettingsManager newInstance(Context context) {
    return new PreferenceSettingsManager(context);
  }

  @Override
  public PreferenceSettingsManager get() {
    // The provided object must be a Context, or the cast throws ClassCastException.
    return newInstance((Context) contextProvider.get());
  }
}
