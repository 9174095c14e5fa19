/*
 * Closed set of OCR store actions; only DocumentRecognized and FileExistingVerificationDone carry
 * data, the recognized Result and both check flags.
 */
package com.dorrero.develop.scanbotlibrary.redux.gallero_ocr

import com.sellalin.zuzik.redux.core.store.Action

sealed class GalleroOcrAction : Action {
	class RecognizeDocument : GalleroOcrAction()
	class DocumentRecognized(val result: GalleroOcr.Result) : GalleroOcrAction()
	class VerifyingFileExisting : GalleroOcrAction()
	class FileExistingVerificationDone(val fileExisted: Boolean, val allowOverwriting: Boolean): GalleroOcrAction()
}
