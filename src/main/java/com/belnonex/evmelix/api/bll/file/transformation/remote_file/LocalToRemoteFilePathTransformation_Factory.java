/*
 * Dagger factory for LocalToRemoteFilePathTransformation. create wraps the path provider, get
 * resolves it on each call, and newInstance constructs from a resolved EvmelixPathProvider.
 */
package com.belnonex.evmelix.api.bll.file.transformation.remote_file;

import com.belnonex.evmelix.provider.EvmelixPathProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalToRemoteFilePathTransformation_Factory implements Factory<LocalToRemoteFilePathTransformation> {
  private final Provider<EvmelixPathProvider> pathProvider;

  public LocalToRemoteFilePathTransformation_Factory(Provider<EvmelixPathProvider> pathProvider) {
    this.pathProvider = pathProvider;
  }

  @Override
  public LocalToRemoteFilePathTransformation get() {
    // Builds a new transformation on every call. Nothing is cached.
    return newInstance(pathProvider.get());
  }

  public static LocalToRemoteFilePathTransformation_Factory create(Provider<EvmelixPathProvider> pathProvider) {
    return new LocalToRemoteFilePathTransformation_Factory(pathProvider);
  }

  public static LocalToRemoteFilePathTransformation newInstance(EvmelixPathProvider pathProvider) {
    return new LocalToRemoteFilePathTransformation(pathProvider);
  }
}
