/*
 * Adapts AuthorizationModule.provideOAuthPreferenceManager to Dagger's Factory interface. On each
 * get() it resolves the Context and SecureEncryptor and null-checks the manager the module builds.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.core.oauth.OAuthPreferenceManager;
import com.belnonex.evmelix.core.oauth.settings.SecureEncryptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthorizationModule_ProvideOAuthPreferenceManagerFactory implements Factory<OAuthPreferenceManager> {
  private final AuthorizationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SecureEncryptor> secureEncryptorProvider;

  public AuthorizationModule_ProvideOAuthPreferenceManagerFactory(AuthorizationModule module,
      Provider<Context> contextProvider, Provider<SecureEncryptor> secureEncryptorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.secureEncryptorProvider = secureEncryptorProvider;
  }

  @Override
  public OAuthPreferenceManager get() {
    // Each call makes a new OAuthPreferenceManager. The @Singleton scope on the module method is
    // not applied within this class, so repeated direct calls to get() return separate instances.
    return provideOAuthPreferenceManager(module, contextProvider.get(), secureEncryptorProvider.get());
  }

  public static AuthorizationModule_ProvideOAuthPreferenceManagerFactory create(
      AuthorizationModule module, Provider<Context> contextProvider,
      Provider<SecureEncryptor> secureEncryptorProvider) {
    return new AuthorizationModule_ProvideOAuthPreferenceManagerFactory(module, contextProvider, secureEncryptorProvider);
  }

  /**
   * Static path for building the manager from an already obtained Context and SecureEncryptor;
   * throws NullPointerException on a null result.
   */
  public static OAuthPreferenceManager provideOAuthPreferenceManager(AuthorizationModule instance,
      Context context, SecureEncryptor secureEncryptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideOAuthPreferenceManager(context, secureEncryptor));
  }
}
