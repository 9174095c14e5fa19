/*
 * Dagger factory for ItemFilter. get() pulls a CipherTransform, a PathProvider and a
 * PreferenceSettingsManager from its three providers, in that order, and hands them to the static
 * createFilter, so every call constructs a new ItemFilter. createFilter can also be called
 * directly to build one by hand.
 */
package app.filter3;

import dagger.internal.Factory;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import settings.keys.CipherTransform;
import settings.keys.PathProvider;

public final class ItemFilterProvider implements Factory {
  private final javax.inject.Provider idResolverProvider;

  private final javax.inject.Provider accountInfoProvider;

  private final javax.inject.Provider settingsProvider;

  public ItemFilterProvider(javax.inject.Provider idResolverProvider,
      javax.inject.Provider accountInfoProvider,
      javax.inject.Provider settingsProvider) {

    this.idResolverProvider = idResolverProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Each provider is matched by position to a constructor argument, so swapping providers in
   * newInstance causes a ClassCastException at these casts.
   */
  @Override
  public ItemFilter get() {
    return createFilter((CipherTransform) idResolverProvider.get(), (PathProvider) accountInfoProvider.get(), (PreferenceSettingsManager) settingsProvider.get());
  }

  public static ItemFilterProvider newInstance(
      javax.inject.Provider idResolverProvider,
      javax.inject.Provider accountInfoProvider,
      javax.inject.Provider settingsProvider) {
    return new ItemFilterProvider(idResolverProvider, accountInfoProvider, settingsProvider);
  }

  public static ItemFilter createFilter(CipherTransform idResolver,
      PathProvider accountInfo, PreferenceSettingsManager settings) {
    return new ItemFilter(idResolver, accountInfo, settings);
  }

}
