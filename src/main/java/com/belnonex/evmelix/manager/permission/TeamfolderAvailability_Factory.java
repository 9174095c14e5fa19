/*
 * Dagger factory for TeamfolderAvailability. get resolves the permission manager from its provider
 * and builds a new instance on each call. create wraps a provider in a factory, and newInstance
 * builds directly from a ready manager.
 */
package com.belnonex.evmelix.manager.permission;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamfolderAvailability_Factory implements Factory<TeamfolderAvailability> {
  private final Provider<RemotePermissionManager> permissionManagerProvider;

  public TeamfolderAvailability_Factory(Provider<RemotePermissionManager> permissionManagerProvider) {
    this.permissionManagerProvider = permissionManagerProvider;
  }

  @Override
  public TeamfolderAvailability get() {
    return newInstance(permissionManagerProvider.get());
  }

  public static TeamfolderAvailability_Factory create(
      Provider<RemotePermissionManager> permissionManagerProvider) {
    return new TeamfolderAvailability_Factory(permissionManagerProvider);
  }

  public static TeamfolderAvailability newInstance(RemotePermissionManager permissionManager) {
    return new TeamfolderAvailability(permissionManager);
  }
}
