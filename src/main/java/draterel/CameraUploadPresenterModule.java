/*
 * Creates a CameraUploadPresenter, casting the untyped controller argument to
 * CameraUploadControllerImpl.
 */
package draterel;

import dagger.internal.Factory;


public abstract class CameraUploadPresenterModule implements Factory {
  public static CameraUploadPresenter providePresenter(final Object controller) {
    return new CameraUploadPresenter((CameraUploadControllerImpl) controller);
  }
}
