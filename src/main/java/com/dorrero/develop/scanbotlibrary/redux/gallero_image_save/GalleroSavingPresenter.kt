/*
 * Connects a saving view to its model through Rx subscriptions registered with intent when onStart
 * runs. Model error and processing updates feed the view's error and progress outputs on the
 * Android main thread. The state stream is split by whether fileExisted is set, giving either a
 * created-document result or a file-existence verdict. User events flow back into the model's
 * createDocument and verifyFileExisting inputs.
 */
package com.dorrero.develop.scanbotlibrary.redux.gallero_image_save

import com.sellalin.zuzik.redux.core.extension.asConsumer
import com.sellalin.zuzik.redux.core.model.ReduxPresenter
import com.dorrero.develop.scanbotlibrary.GalleroDocumentUploadBundle

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class GalleroSavingPresenter(
      private val model: GalleroImageSaving.Model
) : ReduxPresenter<GalleroImageSaving.View>(),
      GalleroImageSaving.Presenter {

	override fun onStart(view: GalleroImageSaving.View) {
		intent(
			model.error
			      .observeOn(AndroidSchedulers.mainThread())
			      .subscribe(view.showError.asConsumer())
		)

		intent(
			model.property { it.processing }
			      .observeOn(AndroidSchedulers.mainThread())
			      .subscribe(view.displayProgress.asConsumer())
		)

		// A result with no fileExisted flag counts as a created document; the reference-equality
		// dedup stops a later state holding the same Result object from firing again.
		intent(
			model.state
			      .filter { it.result != null }
			      .filter { it.fileExisted == null }
			      .map { it.result!! }
			      .distinctUntilChanged { a, b -> a === b }
			      .observeOn(AndroidSchedulers.mainThread())
			      .subscribe(view.documentCreated.asConsumer())
		)

		// Emits false for fileExisted == false; nothing deduplicates, so each such state emits
		// again.
		intent(
			model
			      .state
			      .filter { it.result != null }
			      .filter { it.fileExisted != null }
			      .map { it.fileExisted == true }
			      .observeOn(AndroidSchedulers.mainThread())
			      .subscribe(view.fileExistingVerificationDone.asConsumer())
		)

		intent(
			view.onCreateDocument.subscribe (Consumer {
				model.createDocument.onNext(it)
			})
		)

		intent(
			view.onVerifyFileExisting
			      .subscribe(Consumer<GalleroDocumentUploadBundle> {
				      model.verifyFileExisting.onNext(it)
			      })
		)
	}
}
