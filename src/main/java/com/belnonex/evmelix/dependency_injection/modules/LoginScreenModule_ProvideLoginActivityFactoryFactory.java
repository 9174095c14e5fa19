/*
 * Adapts LoginScreenModule.provideLoginActivityFactory to Dagger's Factory. Each get calls the
 * module, which builds a new EvmeLixLoginActivityFactory, so the single shared instance implied by
 * Singleton comes from caching outside this class.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.core.login.interfaces.LoginActivityFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginScreenModule_ProvideLoginActivityFactoryFactory implements Factory<LoginActivityFactory> {
  private final LoginScreenModule module;

  public LoginScreenModule_ProvideLoginActivityFactoryFactory(LoginScreenModule module) {
    this.module = module;
  }

  @Override
  public LoginActivityFactory get() {
    return provideLoginActivityFactory(module);
  }

  public static LoginScreenModule_ProvideLoginActivityFactoryFactory create(LoginScreenModule module) {
    return new LoginScreenModule_ProvideLoginActivityFactoryFactory(module);
  }

  /**
   * A null result from the module becomes a NullPointerException.
   */
  public static LoginActivityFactory provideLoginActivityFactory(LoginScreenModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoginActivityFactory());
  }
}
