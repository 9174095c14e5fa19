/*
 * Supplies the repository of PrivateTokenEntity tokens by passing a Context and a SecureEncryptor
 * to the networking module. Each get() resolves both and calls the module again. The same
 * repository type feeds the private folder refresh-token manager factory and the private folder
 * client factory.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.api.oauth.OAuthRefreshTokenRepository;
import com.belnonex.evmelix.core.api.dal.PrivateTokenEntity;
import com.belnonex.evmelix.core.oauth.settings.SecureEncryptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkingModule_ProvidePrivateTokenRepositoryFactory implements Factory<OAuthRefreshTokenRepository<PrivateTokenEntity>> {
  private final NetworkingModule module;

  private final Provider<Context> contextProvider;

  /**
   * The encryptor is handed to the module together with the Context.
   */
  private final Provider<SecureEncryptor> secureEncryptorProvider;

  public NetworkingModule_ProvidePrivateTokenRepositoryFactory(NetworkingModule module,
      Provider<Context> contextProvider,
      Provider<SecureEncryptor> secureEncryptorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.secureEncryptorProvider = secureEncryptorProvider;
  }

  @Override
  public OAuthRefreshTokenRepository<PrivateTokenEntity> get() {
    // The Context is resolved before the encryptor, following argument order.
    return providePrivateTokenRepository(module, contextProvider.get(), secureEncryptorProvider.get());
  }

  public static NetworkingModule_ProvidePrivateTokenRepositoryFactory create(
      NetworkingModule module, Provider<Context> contextProvider,
      Provider<SecureEncryptor> secureEncryptorProvider) {
    return new NetworkingModule_ProvidePrivateTokenRepositoryFactory(module, contextProvider, secureEncryptorProvider);
  }

  public static OAuthRefreshTokenRepository<PrivateTokenEntity> providePrivateTokenRepository(
      NetworkingModule instance, Context context, SecureEncryptor secureEncryptor) {
    // A null repository from the module is rejected with a NullPointerException, so consumers
    // never receive null.
    return Preconditions.checkNotNullFromProvides(instance.providePrivateTokenRepository(context, secureEncryptor));
  }
}
