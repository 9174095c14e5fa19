/*
 * Folds image-saving actions into a new State and returns the old state for any other Action.
 * Starting a save stores the bundle, drops any earlier result and sets processing. Completion
 * stores the result and resets fileExisted to null. The existence-check pair turns processing on
 * and then off, recording fileExisted and allowOverwriting at the end.
 */
package com.dorrero.develop.scanbotlibrary.redux.gallero_image_save

import com.sellalin.zuzik.redux.core.store.Action
import com.sellalin.zuzik.redux.core.store.Reducer
import com.dorrero.develop.scanbotlibrary.redux.gallero_image_save.GalleroImageSavingAction.*

class GalleroImageSavingReducer: Reducer<GalleroImageSaving.State> {

  override fun reduce(oldState: GalleroImageSaving.State, action: Action) =
      when(action) {
        is GalleroImageSavingAction -> reduce(oldState, action)
        else -> oldState
      }

  // VerifyingFileExisting leaves fileExisted and allowOverwriting untouched. Values from an
  // earlier check therefore stay in State until FileExistingVerificationDone replaces them.
  private fun reduce(oldState: GalleroImageSaving.State,
      action: GalleroImageSavingAction): GalleroImageSaving.State =
      when(action) {
        is SaveImages -> oldState.copy(documentBundle = action.documentBundle, result = null,
            processing = true)
        is ImagesSaved -> oldState.copy(result = action.result, processing = false,
            fileExisted = null)
        is VerifyingFileExisting -> oldState.copy(processing = true)
        is FileExistingVerificationDone -> oldState.copy(processing = false,
            fileExisted = action.fileExisted, allowOverwriting = action.allowOverwriting)
      }



}
