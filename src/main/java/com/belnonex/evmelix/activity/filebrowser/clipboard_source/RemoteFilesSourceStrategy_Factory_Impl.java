/*
 * Adapts the delegate factory to the RemoteFilesSourceStrategy.Factory interface.
 * create(TrackingPage) forwards to delegateFactory.get, and the static create wraps one adapter in
 * an InstanceFactory, so the returned Provider yields that same adapter object every time.
 */
package com.belnonex.evmelix.activity.filebrowser.clipboard_source;

import com.belnonex.evmelix.tracking.TrackingPage;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class RemoteFilesSourceStrategy_Factory_Impl implements RemoteFilesSourceStrategy.Factory {
  private final RemoteFilesSourceStrategy_Factory delegateFactory;

  RemoteFilesSourceStrategy_Factory_Impl(RemoteFilesSourceStrategy_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RemoteFilesSourceStrategy create(TrackingPage trackingPage) {
    return delegateFactory.get(trackingPage);
  }

  public static Provider<RemoteFilesSourceStrategy.Factory> create(
      RemoteFilesSourceStrategy_Factory delegateFactory) {
    return InstanceFactory.create(new RemoteFilesSourceStrategy_Factory_Impl(delegateFactory));
  }
}
