/*
 * A dependency-injection provider that builds a new PreferenceSettingsManager on each get(),
 * taking the Context from the raw provider it was given. The cast in get() throws
 * ClassCastException if that provider returns anything other than a Context.
 */
package com.belnonex.evmelix.settings.presentation;

import javax.inject.Provider;

import android.content.Context;

public final class PreferenceSettingsManagerFactory implements Provider<PreferenceSettingsManager> {
  private final Provider contextProvider;

  public PreferenceSettingsManagerFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PreferenceSettingsManagerFactory create(Provider contextProvider) {
    return new PreferenceSettingsManagerFactory(contextProvider);
  }

  public static PreferenceSettingsManager newInstance(Context context) {
    return new PreferenceSettingsManager(context);
  }

  @Override
  public PreferenceSettingsManager get() {
    // Each call builds a new manager, and each new manager registers its own preference listener.
    return newInstance((Context) contextProvider.get());
  }
}
