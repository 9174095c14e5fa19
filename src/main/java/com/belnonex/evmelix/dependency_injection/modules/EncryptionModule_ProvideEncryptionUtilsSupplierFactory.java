/*
 * Produces the Supplier<EncryptionUtils> binding. get() wraps the EncryptionUtils provider in
 * DoubleCheck.lazy, giving the module a Lazy that resolves the provider on its first get() and
 * caches that object. It then passes the Lazy to provideEncryptionUtilsSupplier, and the static
 * helper null-checks the returned supplier.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.core.optional.Supplier;
import com.belnonex.evmelix.utils.EncryptionUtils;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EncryptionModule_ProvideEncryptionUtilsSupplierFactory
    implements Factory<Supplier<EncryptionUtils>> {
  private final EncryptionModule module;

  private final Provider<EncryptionUtils> encryptionUtilsProvider;

  public EncryptionModule_ProvideEncryptionUtilsSupplierFactory(
      EncryptionModule module, Provider<EncryptionUtils> encryptionUtilsProvider) {
    this.module = module;
    this.encryptionUtilsProvider = encryptionUtilsProvider;
  }

  @Override
  public Supplier<EncryptionUtils> get() {
    // Each call creates a new Lazy, so its caching applies only within the supplier built from it;
    // this factory adds no singleton behaviour of its own.
    return provideEncryptionUtilsSupplier(module, DoubleCheck.lazy(encryptionUtilsProvider));
  }

  public static EncryptionModule_ProvideEncryptionUtilsSupplierFactory create(
      EncryptionModule module, Provider<EncryptionUtils> encryptionUtilsProvider) {
    return new EncryptionModule_ProvideEncryptionUtilsSupplierFactory(module, encryptionUtilsProvider);
  }

  /**
   * Returns the module's supplier after checkNotNullFromProvides confirms it is not null.
   */
  public static Supplier<EncryptionUtils> provideEncryptionUtilsSupplier(
      EncryptionModule instance, Lazy<EncryptionUtils> encryptionUtilsLazy) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideEncryptionUtilsSupplier(encryptionUtilsLazy));
  }
}
