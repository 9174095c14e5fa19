package app.filter3;

import Ap.Factory;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import settings.keys.CipherTransform;
import settings.keys.PathProvider;

/**
 * Each get builds a new ItemFilter from three providers, in constructor order.
 */
public final class ItemFilterProvider implements Factory {
  private final Qr.Provider idResolverProvider;

  private final Qr.Provider accountInfoProvider;

  private final Qr.Provider settingsProvider;

  public ItemFilterProvider(Qr.Provider idResolverProvider,
      Qr.Provider accountInfoProvider,
      Qr.Provider settingsProvider) {

    this.idResolverProvider = idResolverProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public ItemFilter get() {
    // Any provider bound to the wrong type makes the cast throw.
    return createFilter((CipherTransform) idResolverProvider.get(), (PathProvider) accountInfoProvider.get(), (PreferenceSettingsManager) settingsProvider.get());
  }

  public static ItemFilterProvider newInstance(
      Qr.Provider idResolverProvider,
      Qr.Provider accountInfoProvider,
      Qr.Provider settingsProvider) {
    return new ItemFilterProvider(idResolverProvider, accountInfoProvider, settingsProvider);
  }

  public static ItemFilter createFilter(CipherTransform idResolver,
      PathProvider accountInfo, PreferenceSettingsManager settings) {
    return new ItemFilter(idResolver, accountInfo, settings);
  }

}
