/*
 * Builds an AuthPreferenceRestriction around the OAuthTokenStorage taken from its provider,
 * creating a new one on every get().
 */
package app.factory;

import app.auth.OAuthTokenStorage;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProviderFactory implements Factory<AuthPreferenceRestriction> {
  private final Provider<OAuthTokenStorage> provider;

  public ProviderFactory(Provider<OAuthTokenStorage> provider) {
    this.provider = provider;
  }

  public static ProviderFactory create(Provider<OAuthTokenStorage> provider) {
    return new ProviderFactory(provider);
  }

  /**
   * Builds the restriction directly from a storage instance that is already in hand.
   */
  public static AuthPreferenceRestriction newPresenter(OAuthTokenStorage arg0) {
    return new AuthPreferenceRestriction(arg0);
  }

  @Override
  public AuthPreferenceRestriction get() {
    // The provider is asked again on each call, so the storage can differ between instances.
    AuthPreferenceRestriction instance = newPresenter(provider.get());
    return instance;
  }
}
