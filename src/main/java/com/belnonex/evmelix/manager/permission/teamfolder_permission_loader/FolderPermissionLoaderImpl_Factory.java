/*
 * Dagger factory for FolderPermissionLoaderImpl, holding one provider per constructor dependency.
 * get resolves the metadata loader, network availability and logger on each call, but hands the
 * cache manager over as its provider. create wraps the providers, and newInstance builds from
 * ready values.
 */
package com.belnonex.evmelix.manager.permission.teamfolder_permission_loader;

import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.manager.meta_gateway.MetaGatewayLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FolderPermissionLoaderImpl_Factory implements Factory<FolderPermissionLoaderImpl> {
  private final Provider<MetaGatewayLoader> metaGatewayLoaderProvider;

  /**
   * Unqualified here; the constructor marks its matching parameter with the Network qualifier.
   */
  private final Provider<Availability> networkAvailabilityProvider;

  private final Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider;

  private final Provider<Logger> loggerProvider;

  public FolderPermissionLoaderImpl_Factory(
      Provider<MetaGatewayLoader> metaGatewayLoaderProvider,
      Provider<Availability> networkAvailabilityProvider,
      Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider,
      Provider<Logger> loggerProvider) {
    this.metaGatewayLoaderProvider = metaGatewayLoaderProvider;
    this.networkAvailabilityProvider = networkAvailabilityProvider;
    this.cachedRemoteFileMgrProvider = cachedRemoteFileMgrProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public FolderPermissionLoaderImpl get() {
    // The cache manager provider is passed through unresolved, matching the constructor, which
    // calls get only on offline path lookups.
    return newInstance(
        metaGatewayLoaderProvider.get(),
        networkAvailabilityProvider.get(),
        cachedRemoteFileMgrProvider,
        loggerProvider.get());
  }

  /**
   * Static entry point that wraps the four providers in a new factory.
   */
  public static FolderPermissionLoaderImpl_Factory create(
      Provider<MetaGatewayLoader> metaGatewayLoaderProvider,
      Provider<Availability> networkAvailabilityProvider,
      Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider,
      Provider<Logger> loggerProvider) {
    return new FolderPermissionLoaderImpl_Factory(metaGatewayLoaderProvider, networkAvailabilityProvider, cachedRemoteFileMgrProvider, loggerProvider);
  }

  /**
   * Builds the loader directly, bypassing the providers except for the cache manager.
   */
  public static FolderPermissionLoaderImpl newInstance(MetaGatewayLoader metaGatewayLoader,
      Availability networkAvailability,
      Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider, Logger logger) {
    return new FolderPermissionLoaderImpl(metaGatewayLoader, networkAvailability, cachedRemoteFileMgrProvider, logger);
  }
}
