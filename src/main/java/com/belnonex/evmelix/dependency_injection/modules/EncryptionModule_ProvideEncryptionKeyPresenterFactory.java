/*
 * Produces EncryptionKey.Presenter by taking an EncryptionKeyPresenter from the held provider and
 * exposing it through EncryptionModule.provideEncryptionKeyPresenter under the interface type. The
 * static helper null-checks the module's return value, so provisioning fails loudly instead of
 * injecting null.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.encryption.encryption_key.EncryptionKey;
import com.belnonex.evmelix.encryption.encryption_key.EncryptionKeyPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EncryptionModule_ProvideEncryptionKeyPresenterFactory
    implements Factory<EncryptionKey.Presenter> {
  private final EncryptionModule module;

  private final Provider<EncryptionKeyPresenter> presenterProvider;

  public EncryptionModule_ProvideEncryptionKeyPresenterFactory(
      EncryptionModule module, Provider<EncryptionKeyPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public EncryptionKey.Presenter get() {
    // A fresh lookup through presenterProvider happens on every get(), so whether presenters are
    // shared depends on that provider.
    return provideEncryptionKeyPresenter(module, presenterProvider.get());
  }

  public static EncryptionModule_ProvideEncryptionKeyPresenterFactory create(
      EncryptionModule module, Provider<EncryptionKeyPresenter> presenterProvider) {
    return new EncryptionModule_ProvideEncryptionKeyPresenterFactory(module, presenterProvider);
  }

  /**
   * Returns the presenter unchanged after checkNotNullFromProvides confirms it is non-null; a null
   * value raises an exception here.
   */
  public static EncryptionKey.Presenter provideEncryptionKeyPresenter(
      EncryptionModule instance, EncryptionKeyPresenter presenter) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideEncryptionKeyPresenter(presenter));
  }
}
