/*
 * Adapts BackupModule.provideAccountSpaceLoader to Dagger's Factory interface. get() takes an
 * AccountSpaceLoaderImpl from its provider, passes it through the module method and returns it as
 * an AccountSpaceLoader.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.syvera.general.AccountSpaceLoader;
import com.belnonex.evmelix.backup.general.AccountSpaceLoaderImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackupModule_ProvideAccountSpaceLoaderFactory implements Factory<AccountSpaceLoader> {
  private final BackupModule module;

  private final Provider<AccountSpaceLoaderImpl> accountSpaceLoaderProvider;

  public BackupModule_ProvideAccountSpaceLoaderFactory(BackupModule module,
      Provider<AccountSpaceLoaderImpl> accountSpaceLoaderProvider) {
    this.module = module;
    this.accountSpaceLoaderProvider = accountSpaceLoaderProvider;
  }

  /**
   * Keeps no instance: each call asks the provider again, so whether objects are shared depends
   * only on that provider.
   */
  @Override
  public AccountSpaceLoader get() {
    return provideAccountSpaceLoader(module, accountSpaceLoaderProvider.get());
  }

  public static BackupModule_ProvideAccountSpaceLoaderFactory create(BackupModule module,
      Provider<AccountSpaceLoaderImpl> accountSpaceLoaderProvider) {
    return new BackupModule_ProvideAccountSpaceLoaderFactory(module, accountSpaceLoaderProvider);
  }

  /**
   * Static form that can be called without a factory object. It throws if the module method
   * returns null rather than passing the null on.
   */
  public static AccountSpaceLoader provideAccountSpaceLoader(BackupModule instance,
      AccountSpaceLoaderImpl accountSpaceLoader) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountSpaceLoader(accountSpaceLoader));
  }
}
