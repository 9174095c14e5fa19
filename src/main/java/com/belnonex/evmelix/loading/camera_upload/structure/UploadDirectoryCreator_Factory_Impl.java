/*
 * Adapts UploadDirectoryCreator.Factory to Dagger by passing each create call on to the delegate's
 * get with the same two arguments. The static create method wraps one adapter in an
 * InstanceFactory, so the graph hands out that single object as the Provider.
 */
package com.belnonex.evmelix.loading.camera_upload.structure;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UploadDirectoryCreator_Factory_Impl implements UploadDirectoryCreator.Factory {
  private final UploadDirectoryCreator_Factory delegateFactory;

  UploadDirectoryCreator_Factory_Impl(UploadDirectoryCreator_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UploadDirectoryCreator create(String uploadFolderPath, ApiClientWrapper apiClientWrapper) {
    return delegateFactory.get(uploadFolderPath, apiClientWrapper);
  }

  public static Provider<UploadDirectoryCreator.Factory> create(
      UploadDirectoryCreator_Factory delegateFactory) {
    return InstanceFactory.create(new UploadDirectoryCreator_Factory_Impl(delegateFactory));
  }
}
