/*
 * Declares the contract for an OCR document flow: the State the model publishes, the View's
 * outputs and event streams, and the Model's inputs. Documents are created with or without OCR,
 * and each Result records its document Uri and which mode produced it.
 */
package com.dorrero.develop.scanbotlibrary.redux.gallero_ocr

import android.net.Uri

import com.sellalin.zuzik.redux.core.model.Redux
import com.dorrero.develop.scanbotlibrary.GalleroDocumentUploadBundle
import com.dorrero.develop.scanbotlibrary.entity.GalleroPicture

import io.reactivex.Observable
import io.reactivex.Observer

interface GalleroOcr {

	/**
	 * fileExisted defaults to null and allowOverwriting to false, so a State built without them
	 * holds no existence-check outcome and does not allow overwriting.
	 */
	data class State(
			val documentBundle: DocumentBundle?,
			val result: Result?,
			val processing: Boolean,
			val fileExisted: Boolean? = null,
			val allowOverwriting: Boolean = false
	)

	interface View : Redux.View {
		val showMessage: Observer<String>
		val showError: Observer<Throwable>
		val displayProgress: Observer<Boolean>

		val documentCreated: Observer<Result>
		val fileExistingVerificationDone: Observer<Boolean>

		val onCreateDocumentWithOcr: Observable<DocumentBundle>
		val onCreateDocumentWithoutOcr: Observable<DocumentBundle>
		val onVerifyFileExisting: Observable<GalleroDocumentUploadBundle>
	}

	interface Presenter: Redux.Presenter<View>

	interface Model : Redux.Model<State> {
		val createDocumentWithOcr: Observer<DocumentBundle>
		val createDocumentWithoutOcr: Observer<DocumentBundle>
		val verifyFileExisting: Observer<GalleroDocumentUploadBundle>
	}

	class DocumentBundle(
			val documentName: String,
			val pictures: List<GalleroPicture>
	)

	class Result(val documentUri: Uri, val withOcr: Boolean)
}
