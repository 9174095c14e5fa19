/*
 * Builds EncryptionKeyImportedComponent instances from four providers. The factory keeps one
 * provider per constructor argument, and get() pulls a value from each and hands them to
 * newInstance, which calls the constructor. create() is the static way to build the factory, and
 * newInstance() lets callers that already hold the four dependencies skip the providers. The
 * providers are set once and never replaced, so every get() uses the same provider set. Whether
 * each call receives shared or new dependency objects depends on how each provider is bound.
 */
package com.belnonex.evmelix.encryption.encryption_key.views.key_imported;

import com.belnonex.evmelix.encryption.predicate.EncryptedRemoteFilePathPredicate;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.manager.EncryptionManager;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EncryptionKeyImportedComponent_Factory implements Factory<EncryptionKeyImportedComponent> {
  private final Provider<EncryptionManager> encryptionManagerProvider;

  private final Provider<EncryptedRemoteFilePathPredicate>
      encryptedRemoteFilePathPredicateProvider;

  private final Provider<FilesLoadingModel<ProgressDisplayViewService>>
      filesLoadingModelProvider;

  private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  public EncryptionKeyImportedComponent_Factory(
      Provider<EncryptionManager> encryptionManagerProvider,
      Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider,
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    this.encryptionManagerProvider = encryptionManagerProvider;
    this.encryptedRemoteFilePathPredicateProvider = encryptedRemoteFilePathPredicateProvider;
    this.filesLoadingModelProvider = filesLoadingModelProvider;
    this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
  }

  @Override
  public EncryptionKeyImportedComponent get() {
    // Each provider is asked once per call, in constructor-argument order, and a new component
    // object is returned every time. Callers that need a single instance must keep it themselves.
    return newInstance(encryptionManagerProvider.get(), encryptedRemoteFilePathPredicateProvider.get(), filesLoadingModelProvider.get(), preferenceSettingsManagerProvider.get());
  }

  public static EncryptionKeyImportedComponent_Factory create(
      Provider<EncryptionManager> encryptionManagerProvider,
      Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider,
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    return new EncryptionKeyImportedComponent_Factory(encryptionManagerProvider, encryptedRemoteFilePathPredicateProvider, filesLoadingModelProvider, preferenceSettingsManagerProvider);
  }

  public static EncryptionKeyImportedComponent newInstance(
      EncryptionManager encryptionManager, EncryptedRemoteFilePathPredicate encryptedRemoteFilePathPredicate, FilesLoadingModel<ProgressDisplayViewService> filesLoadingModel, PreferenceSettingsManager preferenceSettingsManager) {
    // No null checks are made here; the four values reach the constructor exactly as given.
    return new EncryptionKeyImportedComponent(encryptionManager, encryptedRemoteFilePathPredicate, filesLoadingModel, preferenceSettingsManager);
  }
}
