/*
 * Produces EncryptionKey.Model by passing the EncryptionKeyModel from its provider through
 * EncryptionModule.provideEncryptionKeyModel, which returns it unchanged under the interface type.
 * The static helper adds Dagger's null check on the result.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.encryption.encryption_key.EncryptionKey;
import com.belnonex.evmelix.encryption.encryption_key.EncryptionKeyModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EncryptionModule_ProvideEncryptionKeyModelFactory
    implements Factory<EncryptionKey.Model> {
  private final EncryptionModule module;

  private final Provider<EncryptionKeyModel> modelProvider;

  public EncryptionModule_ProvideEncryptionKeyModelFactory(
    EncryptionModule module, Provider<EncryptionKeyModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public EncryptionKey.Model get() {
    // The provider is consulted on every call, and this factory adds no caching or scoping of its
    // own.
    return provideEncryptionKeyModel(module, modelProvider.get());
  }

  public static EncryptionModule_ProvideEncryptionKeyModelFactory create(
      EncryptionModule module, Provider<EncryptionKeyModel> modelProvider) {
    return new EncryptionModule_ProvideEncryptionKeyModelFactory(module, modelProvider);
  }

  /**
   * Because the module method is a pass-through, this throws only when the supplied
   * EncryptionKeyModel is itself null.
   */
  public static EncryptionKey.Model provideEncryptionKeyModel(
      EncryptionModule instance, EncryptionKeyModel model) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideEncryptionKeyModel(model));
  }
}
