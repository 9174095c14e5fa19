/*
 * Builds an EncryptionKeyPresenter around one EncryptionKey.Model. get resolves the model provider
 * on every call, so each presenter receives whatever the model binding yields at that moment.
 */
package com.belnonex.evmelix.encryption.encryption_key;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EncryptionKeyPresenter_Factory implements Factory<EncryptionKeyPresenter> {
  private final Provider<EncryptionKey.Model> modelProvider;

  public EncryptionKeyPresenter_Factory(Provider<EncryptionKey.Model> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public EncryptionKeyPresenter get() {
    return newInstance(modelProvider.get());
  }

  public static EncryptionKeyPresenter_Factory create(Provider<EncryptionKey.Model> modelProvider) {
    return new EncryptionKeyPresenter_Factory(modelProvider);
  }

  /**
   * Builds a presenter directly from a model the caller already holds.
   */
  public static EncryptionKeyPresenter newInstance(EncryptionKey.Model model) {
    return new EncryptionKeyPresenter(model);
  }
}
