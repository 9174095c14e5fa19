/*
 * Gets a PermissionFlow by passing an UploadScreenPresenter to ViewModule.provideHeaderBinding,
 * then rejects a null result with NullPointerException.
 */
package app.di4;

import app.upload5.UploadScreenPresenter;

import app.permission.PermissionFlow;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PermissionFlowBinder implements Factory<PermissionFlow> {
  public static PermissionFlow providePermissionFlow(ViewModule instance, UploadScreenPresenter arg) {
    return Preconditions.checkNotNullFromProvides(instance.provideHeaderBinding(arg));
  }
}
