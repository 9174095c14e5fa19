/*
 * Connects the OCR screen's view to its model once the screen starts. Model errors, the processing
 * flag and state changes are moved to the Android main thread and passed to view consumers. The
 * view's three user-request streams are forwarded into the model's matching inputs. Every
 * subscription is registered through intent.
 */
package com.dorrero.develop.scanbotlibrary.redux.gallero_ocr

import com.sellalin.zuzik.redux.core.extension.asConsumer
import com.sellalin.zuzik.redux.core.model.ReduxPresenter

import io.reactivex.android.schedulers.AndroidSchedulers

class GalleroOcrPresenter(private val model: GalleroOcr.Model)
    : ReduxPresenter<GalleroOcr.View>(), GalleroOcr.Presenter {

    override fun onStart(view: GalleroOcr.View) {
        intent(model.error.observeOn(AndroidSchedulers.mainThread())
                .subscribe(view.showError.asConsumer()))

        intent(model.property { it.processing }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view.displayProgress.asConsumer()))

        // Emits the result only while fileExisted is null. The identity check stops later state
        // emissions that carry the same result object from delivering it a second time.
        intent(model.state
                .filter { it.result != null }
                .filter { it.fileExisted == null }
                .map { it.result!! }
                .distinctUntilChanged { a, b -> a === b }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view.documentCreated.asConsumer()))

        // Reports the outcome of a file check. The fileExisted != null filter keeps these states
        // separate from the documentCreated stream.
        intent(model.state
                .filter { it.result != null }
                .filter { it.fileExisted != null }
                .map { it.fileExisted == true }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view.fileExistingVerificationDone.asConsumer()))

        intent(view.onCreateDocumentWithOcr
                .subscribe { model.createDocumentWithOcr.onNext(it) })

        intent(view.onCreateDocumentWithoutOcr
                .subscribe { model.createDocumentWithoutOcr.onNext(it) })

        intent(view.onVerifyFileExisting
                .subscribe { model.verifyFileExisting.onNext(it)})

    }
}
