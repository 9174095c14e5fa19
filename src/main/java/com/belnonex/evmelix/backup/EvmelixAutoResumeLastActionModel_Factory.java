/*
 * Supplies EvmelixAutoResumeLastActionModel instances by resolving a Context and a BackupSdkModel
 * from their providers on each get(). create() wraps the two providers. newInstance() calls the
 * package-private constructor, which it can reach because it is in the same package.
 */
package com.belnonex.evmelix.backup;

import android.content.Context;

import com.syvera.general.backup_sdk_model.BackupSdkModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for EvmelixAutoResumeLastActionModel; each get() builds a new model with a fresh
 * NetworkStateChangeObserver.
 */
public final class EvmelixAutoResumeLastActionModel_Factory implements Factory<EvmelixAutoResumeLastActionModel> {
  private final Provider<Context> contextProvider;

  private final Provider<BackupSdkModel> backupSdkModelProvider;

  public EvmelixAutoResumeLastActionModel_Factory(Provider<Context> contextProvider,
      Provider<BackupSdkModel> backupSdkModelProvider) {
    this.contextProvider = contextProvider;
    this.backupSdkModelProvider = backupSdkModelProvider;
  }

  @Override
  public EvmelixAutoResumeLastActionModel get() {
    return newInstance(contextProvider.get(), backupSdkModelProvider.get());
  }

  public static EvmelixAutoResumeLastActionModel_Factory create(Provider<Context> contextProvider,
      Provider<BackupSdkModel> backupSdkModelProvider) {
    return new EvmelixAutoResumeLastActionModel_Factory(contextProvider, backupSdkModelProvider);
  }

  /**
   * Takes resolved values, so a caller can build the model without providers. The model does not
   * listen for errors until its onStart is called.
   */
  public static EvmelixAutoResumeLastActionModel newInstance(Context context,
      BackupSdkModel backupSdkModel) {
    return new EvmelixAutoResumeLastActionModel(context, backupSdkModel);
  }
}
