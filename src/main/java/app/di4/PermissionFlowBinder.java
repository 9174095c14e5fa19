package app.di4;

import app.upload5.UploadScreenPresenter;

import app.permission.PermissionFlow;

/**
 * Static helper only. It maps an UploadScreenPresenter to a PermissionFlow.
 */
public abstract class PermissionFlowBinder implements Ap.e_2<PermissionFlow> {
  public static PermissionFlow providePermissionFlow(ViewModule instance, UploadScreenPresenter arg) {
    // Uses instance.provideHeaderBinding. Its return type must stay a PermissionFlow.
    return Ap.h_2.d(instance.provideHeaderBinding(arg));
  }
}
