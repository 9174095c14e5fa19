/*
 * Implements TeamfolderFilesSourceStrategy.Factory by passing the TrackingPage straight to the
 * delegate factory's get. The static create wraps a single adapter in an InstanceFactory, so every
 * lookup through the returned Provider gives that same adapter, while each create call still
 * builds a new strategy.
 */
package com.belnonex.evmelix.activity.filebrowser.clipboard_source;

import com.belnonex.evmelix.tracking.TrackingPage;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TeamfolderFilesSourceStrategy_Factory_Impl implements TeamfolderFilesSourceStrategy.Factory {
  private final TeamfolderFilesSourceStrategy_Factory delegateFactory;

  TeamfolderFilesSourceStrategy_Factory_Impl(
      TeamfolderFilesSourceStrategy_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TeamfolderFilesSourceStrategy create(TrackingPage trackingPage) {
    return delegateFactory.get(trackingPage);
  }

  public static Provider<TeamfolderFilesSourceStrategy.Factory> create(
      TeamfolderFilesSourceStrategy_Factory delegateFactory) {
    return InstanceFactory.create(new TeamfolderFilesSourceStrategy_Factory_Impl(delegateFactory));
  }
}
