package draterel;

import Ap.e_2;

public abstract class CameraUploadPresenterModule implements e_2 {
  /**
   * Cast fails unless given a CameraUploadControllerImpl.
   */
  public static CameraUploadPresenter providePresenter(final Object controller) {
    return new CameraUploadPresenter((CameraUploadControllerImpl) controller);
  }
}
