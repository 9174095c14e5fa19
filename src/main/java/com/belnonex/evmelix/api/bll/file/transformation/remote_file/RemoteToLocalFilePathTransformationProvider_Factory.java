/*
 * Dagger factory for RemoteToLocalFilePathTransformationProvider. create wraps the path provider,
 * get resolves it on each call, and newInstance constructs from an already resolved
 * EvmelixPathProvider.
 */
package com.belnonex.evmelix.api.bll.file.transformation.remote_file;

import com.belnonex.evmelix.provider.EvmelixPathProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteToLocalFilePathTransformationProvider_Factory implements Factory<RemoteToLocalFilePathTransformationProvider> {
  private final Provider<EvmelixPathProvider> pathProvider;

  public RemoteToLocalFilePathTransformationProvider_Factory(Provider<EvmelixPathProvider> pathProvider) {
    this.pathProvider = pathProvider;
  }

  @Override
  public RemoteToLocalFilePathTransformationProvider get() {
    // Builds a new provider object on every call. This factory caches nothing.
    return newInstance(pathProvider.get());
  }

  public static RemoteToLocalFilePathTransformationProvider_Factory create(Provider<EvmelixPathProvider> pathProvider) {
    return new RemoteToLocalFilePathTransformationProvider_Factory(pathProvider);
  }

  public static RemoteToLocalFilePathTransformationProvider newInstance(EvmelixPathProvider pathProvider) {
    return new RemoteToLocalFilePathTransformationProvider(pathProvider);
  }
}
