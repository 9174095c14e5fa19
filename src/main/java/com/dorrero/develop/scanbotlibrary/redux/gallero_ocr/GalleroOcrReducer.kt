/*
 * Turns OCR actions into new screen state. Recognition and file checks set processing when they
 * start and clear it when they finish. Any action that is not a GalleroOcrAction returns the old
 * state unchanged.
 */
package com.dorrero.develop.scanbotlibrary.redux.gallero_ocr

import com.sellalin.zuzik.redux.core.store.Action
import com.sellalin.zuzik.redux.core.store.Reducer

class GalleroOcrReducer : Reducer<GalleroOcr.State> {
    override fun reduce(oldState: GalleroOcr.State, action: Action): GalleroOcr.State {
        return (action as? GalleroOcrAction)?.let {
            reduce(oldState, it)
        } ?: oldState
    }

    private fun reduce(oldState: GalleroOcr.State, action: GalleroOcrAction) = when(action) {
        is GalleroOcrAction.RecognizeDocument -> oldState.copy(
                processing = true, result = null)
        is GalleroOcrAction.DocumentRecognized -> oldState.copy(
                processing = false, result = action.result, fileExisted = null)
        is GalleroOcrAction.VerifyingFileExisting -> oldState.copy(
                processing = true)
        is GalleroOcrAction.FileExistingVerificationDone -> oldState.copy(
                processing = false, fileExisted = action.fileExisted, allowOverwriting = action.allowOverwriting)
    }

}
