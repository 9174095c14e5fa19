/*
 * Adapts CameraUploadMigrationController_Factory to the controller's assisted Factory interface,
 * so callers can get a controller by passing only a scheduler and an action. create forwards both
 * to the delegate's get, which supplies the injected dependencies.
 */
package com.belnonex.evmelix.loading.camera_upload.migration;

import com.belnonex.evmelix.core.interfaces.actions.Action;

import dagger.internal.InstanceFactory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class CameraUploadMigrationController_Factory_Impl implements CameraUploadMigrationController.Factory {
  private final CameraUploadMigrationController_Factory delegateFactory;

  CameraUploadMigrationController_Factory_Impl(
      CameraUploadMigrationController_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CameraUploadMigrationController create(Scheduler scheduler, Action doAfterMigration) {
    return delegateFactory.get(scheduler, doAfterMigration);
  }

  // Wraps one adapter instance in an InstanceFactory, so every lookup of this Provider returns
  // that same Factory.
  public static Provider<CameraUploadMigrationController.Factory> create(
      CameraUploadMigrationController_Factory delegateFactory) {
    return InstanceFactory.create(new CameraUploadMigrationController_Factory_Impl(delegateFactory));
  }
}
