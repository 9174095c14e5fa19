/*
 * Dagger factory that creates RemoteDirPathToDirNameConverter objects, each given the cached
 * remote file manager from this factory's single provider.
 */
package com.belnonex.evmelix.encryption.camera_upload;

import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteDirPathToDirNameConverter_Factory
    implements Factory<RemoteDirPathToDirNameConverter> {
  private final Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider;

  public RemoteDirPathToDirNameConverter_Factory(
      Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider) {
    this.cachedRemoteFileMgrProvider = cachedRemoteFileMgrProvider;
  }

  @Override
  public RemoteDirPathToDirNameConverter get() {
    // A new converter is made on every get, and the manager it receives is whatever object the
    // provider returns at that moment.
    return newInstance(cachedRemoteFileMgrProvider.get());
  }

  public static RemoteDirPathToDirNameConverter_Factory create(
      Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider) {
    return new RemoteDirPathToDirNameConverter_Factory(cachedRemoteFileMgrProvider);
  }

  public static RemoteDirPathToDirNameConverter newInstance(ICachedRemoteFileMgr remoteFileMgr) {
    return new RemoteDirPathToDirNameConverter(remoteFileMgr);
  }
}
