package com.belnonex.evmelix.utils;

import com.belnonex.evmelix.provider.EvmelixPathProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for PathUtils; each get() builds a new instance from the current
 * EvmelixPathProvider, so nothing is cached here.
 */
public final class PathUtils_Factory implements Factory<PathUtils> {
  private final Provider<EvmelixPathProvider> pathProvider;

  public PathUtils_Factory(Provider<EvmelixPathProvider> pathProvider) {
    this.pathProvider = pathProvider;
  }

  @Override
  public PathUtils get() {
    return newInstance(pathProvider.get());
  }

  public static PathUtils_Factory create(Provider<EvmelixPathProvider> pathProvider) {
    return new PathUtils_Factory(pathProvider);
  }

  /**
   * Builds PathUtils directly from an already resolved provider, without going through a Provider.
   */
  public static PathUtils newInstance(EvmelixPathProvider pathProvider) {
    return new PathUtils(pathProvider);
  }
}
