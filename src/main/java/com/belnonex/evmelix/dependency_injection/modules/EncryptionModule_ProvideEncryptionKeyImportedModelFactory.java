/*
 * Produces EncryptionKeyImported.Model by taking an EncryptionKeyImportedComponent from its
 * provider and handing it to EncryptionModule.provideEncryptionKeyImportedModel, which returns the
 * model held by that component. The static helper applies Dagger's null check, so a null model
 * fails at the moment of injection rather than when the screen first uses it.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.encryption.encryption_key.views.key_imported.EncryptionKeyImported;
import com.belnonex.evmelix.encryption.encryption_key.views.key_imported.EncryptionKeyImportedComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EncryptionModule_ProvideEncryptionKeyImportedModelFactory
    implements Factory<EncryptionKeyImported.Model> {
  private final EncryptionModule module;

  /**
   * Asked for a component on every get(); this factory caches neither the component nor the model.
   */
  private final Provider<EncryptionKeyImportedComponent>
          encryptionKeyImportedComponentProvider;

  public EncryptionModule_ProvideEncryptionKeyImportedModelFactory(
      EncryptionModule module,
      Provider<EncryptionKeyImportedComponent> encryptionKeyImportedComponentProvider) {
    this.module = module;
    this.encryptionKeyImportedComponentProvider = encryptionKeyImportedComponentProvider;
  }

  @Override
  public EncryptionKeyImported.Model get() {
    // Each call resolves the component first and only then reads the model from it, so the
    // provider's scope governs whether repeated requests share a model.
    return provideEncryptionKeyImportedModel(
        module, encryptionKeyImportedComponentProvider.get());
  }

  public static EncryptionModule_ProvideEncryptionKeyImportedModelFactory create(
      EncryptionModule module,
      Provider<EncryptionKeyImportedComponent> encryptionKeyImportedComponentProvider) {
    return new EncryptionModule_ProvideEncryptionKeyImportedModelFactory(
        module, encryptionKeyImportedComponentProvider);
  }

  /**
   * Throws via checkNotNullFromProvides if the component's getter returns null; otherwise it
   * returns that model directly.
   */
  public static EncryptionKeyImported.Model provideEncryptionKeyImportedModel(
      EncryptionModule instance,
      EncryptionKeyImportedComponent encryptionKeyImportedComponent) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideEncryptionKeyImportedModel(
            encryptionKeyImportedComponent));
  }
}
