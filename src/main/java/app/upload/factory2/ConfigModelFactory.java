package app.upload.factory2;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.encrypt.filter.UnencryptedHiddenFilter;

/**
 * Builds a BrokenEncryptedPathFilter from one provider, resolved on every get call.
 */
public final class ConfigModelFactory implements Factory {

  private final Provider configProvider;

  public ConfigModelFactory(Provider configProvider) {
    this.configProvider = configProvider;
  }

  public static ConfigModelFactory create(Provider configProvider) {
    return new ConfigModelFactory(configProvider);
  }

  /**
   * Proxies {@link BrokenEncryptedPathFilter#BrokenEncryptedPathFilter(UnencryptedHiddenFilter)}.
   */
  public static BrokenEncryptedPathFilter newModel(UnencryptedHiddenFilter config) {
    return new BrokenEncryptedPathFilter(config);
  }

  @Override
  public BrokenEncryptedPathFilter get() {
    // The cast throws ClassCastException if the provider yields anything but an
    // UnencryptedHiddenFilter.
    return newModel((UnencryptedHiddenFilter) configProvider.get());
  }
}
