/*
 * Dagger factory for RemoteFileOverridePredicate. get passes the provider itself to the predicate
 * instead of a resolved manager. As a result, the cache manager is looked up each time the
 * predicate is evaluated, not once when it is built.
 */
package com.belnonex.evmelix.bll.override_file_predicate;

import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteFileOverridePredicate_Factory
    implements Factory<RemoteFileOverridePredicate> {
  private final Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider;

  public RemoteFileOverridePredicate_Factory(
      Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider) {
    this.cachedRemoteFileMgrProvider = cachedRemoteFileMgrProvider;
  }

  @Override
  public RemoteFileOverridePredicate get() {
    // The provider is passed through unresolved, matching the predicate's constructor.
    return newInstance(cachedRemoteFileMgrProvider);
  }

  public static RemoteFileOverridePredicate_Factory create(
      Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider) {
    return new RemoteFileOverridePredicate_Factory(cachedRemoteFileMgrProvider);
  }

  public static RemoteFileOverridePredicate newInstance(
      Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider) {
    return new RemoteFileOverridePredicate(cachedRemoteFileMgrProvider);
  }
}
