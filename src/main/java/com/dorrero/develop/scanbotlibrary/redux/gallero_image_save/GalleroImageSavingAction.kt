/*
 * Defines the actions for the image-saving reducer. SaveImages starts a save with its bundle,
 * ImagesSaved carries the result, and the two verification actions mark the start and end of a
 * file-existence check.
 */
package com.dorrero.develop.scanbotlibrary.redux.gallero_image_save

import com.sellalin.zuzik.redux.core.store.Action

sealed class GalleroImageSavingAction: Action {

  class SaveImages(val documentBundle: GalleroImageSaving.DocumentBundle):
      GalleroImageSavingAction()

  class ImagesSaved(val result: GalleroImageSaving.Result):
      GalleroImageSavingAction()

  class VerifyingFileExisting():
      GalleroImageSavingAction()

  /**
   * Carries both the check's outcome and the overwrite permission, and the reducer copies both
   * into State.
   */
  class FileExistingVerificationDone(val fileExisted: Boolean, val allowOverwriting: Boolean):
      GalleroImageSavingAction()

}
