/*
 * Produces EncryptionKeyImport.Model by obtaining an EncryptionKeyImportComponent from its
 * provider and passing it to EncryptionModule.provideEncryptionKeyImportModel, which reads the
 * model off the component. The static helper null-checks that result, so a component whose getter
 * returns null makes provisioning throw instead of injecting null.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.encryption.encryption_key.views.import_view.EncryptionKeyImport;
import com.belnonex.evmelix.encryption.encryption_key.views.import_view.EncryptionKeyImportComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EncryptionModule_ProvideEncryptionKeyImportModelFactory
    implements Factory<EncryptionKeyImport.Model> {
  private final EncryptionModule module;

  /**
   * Read once per get(), so each request may see a different component depending on how that
   * provider is scoped.
   */
  private final Provider<EncryptionKeyImportComponent>
          encryptionKeyImportComponentProvider;

  public EncryptionModule_ProvideEncryptionKeyImportModelFactory(
      EncryptionModule module,
      Provider<EncryptionKeyImportComponent> encryptionKeyImportComponentProvider) {
    this.module = module;
    this.encryptionKeyImportComponentProvider = encryptionKeyImportComponentProvider;
  }

  @Override
  public EncryptionKeyImport.Model get() {
    return provideEncryptionKeyImportModel(
        module, encryptionKeyImportComponentProvider.get());
  }

  public static EncryptionModule_ProvideEncryptionKeyImportModelFactory create(
      EncryptionModule module,
      Provider<EncryptionKeyImportComponent> encryptionKeyImportComponentProvider) {
    return new EncryptionModule_ProvideEncryptionKeyImportModelFactory(
        module, encryptionKeyImportComponentProvider);
  }

  /**
   * checkNotNullFromProvides throws when the component's getter yields null; a non-null model is
   * returned as is.
   */
  public static EncryptionKeyImport.Model provideEncryptionKeyImportModel(
      EncryptionModule instance,
      EncryptionKeyImportComponent encryptionKeyImportComponent) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideEncryptionKeyImportModel(encryptionKeyImportComponent));
  }
}
