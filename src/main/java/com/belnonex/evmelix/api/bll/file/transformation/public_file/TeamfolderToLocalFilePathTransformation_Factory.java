/*
 * Dagger factory for TeamfolderToLocalFilePathTransformation. create wraps the path provider, get
 * resolves that provider on each call, and newInstance builds a transformation from an already
 * resolved EvmelixPathProvider.
 */
package com.belnonex.evmelix.api.bll.file.transformation.public_file;

import com.belnonex.evmelix.provider.EvmelixPathProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamfolderToLocalFilePathTransformation_Factory implements Factory<TeamfolderToLocalFilePathTransformation> {
  private final Provider<EvmelixPathProvider> pathProvider;

  public TeamfolderToLocalFilePathTransformation_Factory(Provider<EvmelixPathProvider> pathProvider) {
    this.pathProvider = pathProvider;
  }

  @Override
  public TeamfolderToLocalFilePathTransformation get() {
    // Builds a new transformation on every call. This factory caches nothing.
    return newInstance(pathProvider.get());
  }

  public static TeamfolderToLocalFilePathTransformation_Factory create(Provider<EvmelixPathProvider> pathProvider) {
    return new TeamfolderToLocalFilePathTransformation_Factory(pathProvider);
  }

  public static TeamfolderToLocalFilePathTransformation newInstance(EvmelixPathProvider pathProvider) {
    return new TeamfolderToLocalFilePathTransformation(pathProvider);
  }
}
