package app.factory;

import app.auth.OAuthTokenStorage;

import Ap.e_2;

/**
 * Builds a new restriction on every get(), taking the token storage fresh from the provider each
 * time.
 */
public final class ProviderFactory implements e_2<AuthPreferenceRestriction> {
  private final Qr.a_2<OAuthTokenStorage> provider;

  public ProviderFactory(Qr.a_2<OAuthTokenStorage> provider) {
    this.provider = provider;
  }

  public static ProviderFactory create(Qr.a_2<OAuthTokenStorage> provider) {
    return new ProviderFactory(provider);
  }

  public static AuthPreferenceRestriction newPresenter(OAuthTokenStorage arg0) {
    return new AuthPreferenceRestriction(arg0);
  }

  @Override
  public AuthPreferenceRestriction get() {
    // The provider is asked again on each call, so no instance is shared.
    AuthPreferenceRestriction instance = newPresenter(provider.get());
    return instance;
  }
}
