/*
 * Produces EncryptionInfo.Model by passing an EncryptionInfoModel from the held provider through
 * EncryptionModule.provideEncryptionInfoModel. The static helper wraps that call in Dagger's null
 * check, so a null model raises an exception at provisioning time.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.encryption.presentation.EncryptionInfo;
import com.belnonex.evmelix.encryption.presentation.EncryptionInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EncryptionModule_ProvideEncryptionInfoModelFactory
    implements Factory<EncryptionInfo.Model> {
  private final EncryptionModule module;

  private final Provider<EncryptionInfoModel> modelProvider;

  public EncryptionModule_ProvideEncryptionInfoModelFactory(
      EncryptionModule module, Provider<EncryptionInfoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public EncryptionInfo.Model get() {
    // Every get() performs a new lookup through modelProvider; this factory keeps no instance of
    // its own.
    return provideEncryptionInfoModel(module, modelProvider.get());
  }

  public static EncryptionModule_ProvideEncryptionInfoModelFactory create(
      EncryptionModule module, Provider<EncryptionInfoModel> modelProvider) {
    return new EncryptionModule_ProvideEncryptionInfoModelFactory(module, modelProvider);
  }

  /**
   * Throws through checkNotNullFromProvides if the module returns null. Otherwise it returns the
   * argument unchanged, because the module method is a pass-through.
   */
  public static EncryptionInfo.Model provideEncryptionInfoModel(
      EncryptionModule instance, EncryptionInfoModel model) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideEncryptionInfoModel(model));
  }
}
