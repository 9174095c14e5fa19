/*
 * Provides an OAuthRefreshTokenRepository<TokenEntity> from
 * NetworkingModule.provideEvmeLixRefreshTokenRepository, given an Android Context and a
 * SecureEncryptor drawn from two providers. get() resolves both on each call and passes them
 * through the static method, which refuses a null repository.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.api.oauth.OAuthRefreshTokenRepository;
import com.belnonex.evmelix.core.api.dal.TokenEntity;
import com.belnonex.evmelix.core.oauth.settings.SecureEncryptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkingModule_ProvideEvmeLixRefreshTokenRepositoryFactory implements Factory<OAuthRefreshTokenRepository<TokenEntity>> {
  private final NetworkingModule module;

  private final Provider<Context> contextProvider;

  /**
   * The SecureEncryptor is handed to the module as is; this class never uses it itself.
   */
  private final Provider<SecureEncryptor> secureEncryptorProvider;

  public NetworkingModule_ProvideEvmeLixRefreshTokenRepositoryFactory(NetworkingModule module,
      Provider<Context> contextProvider,
      Provider<SecureEncryptor> secureEncryptorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.secureEncryptorProvider = secureEncryptorProvider;
  }

  @Override
  public OAuthRefreshTokenRepository<TokenEntity> get() {
    // The Context is obtained before the SecureEncryptor, and no repository is cached, so repeated
    // calls reach the module each time.
    return provideEvmeLixRefreshTokenRepository(module, contextProvider.get(), secureEncryptorProvider.get());
  }

  public static NetworkingModule_ProvideEvmeLixRefreshTokenRepositoryFactory create(
      NetworkingModule module, Provider<Context> contextProvider,
      Provider<SecureEncryptor> secureEncryptorProvider) {
    return new NetworkingModule_ProvideEvmeLixRefreshTokenRepositoryFactory(module, contextProvider, secureEncryptorProvider);
  }

  public static OAuthRefreshTokenRepository<TokenEntity> provideEvmeLixRefreshTokenRepository(
      NetworkingModule instance, Context context, SecureEncryptor secureEncryptor) {
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideEvmeLixRefreshTokenRepository(context, secureEncryptor));
  }
}
