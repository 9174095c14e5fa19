/*
 * Declares the contract for the image-saving screen. The reducer updates State. The Model accepts
 * document-creation and file-existence requests. The View emits those requests and receives
 * errors, results, progress and the existence outcome. DocumentBundle carries the format, pictures
 * and base file name for one save, and Result holds the produced document Uris.
 */
package com.dorrero.develop.scanbotlibrary.redux.gallero_image_save

import android.net.Uri

import com.sellalin.zuzik.redux.core.model.Redux
import com.dorrero.develop.scanbotlibrary.GalleroDocumentUploadBundle
import com.dorrero.develop.scanbotlibrary.entity.GalleroPicture
import com.dorrero.develop.scanbotlibrary.util.bitmap.ImageFormat

import io.reactivex.Observable
import io.reactivex.Observer

interface GalleroImageSaving {
  /**
   * fileExisted is null until a check completes, and the reducer resets it to null when images are
   * saved. allowOverwriting starts false.
   */
  data class State(
      val documentBundle: DocumentBundle?,
      val result: Result?,
      val processing: Boolean,
      val fileExisted: Boolean? = null,
      val allowOverwriting: Boolean = false)

  interface Model: Redux.Model<State> {
    val createDocument: Observer<DocumentBundle>
    val verifyFileExisting: Observer<GalleroDocumentUploadBundle>

  }

  interface View: Redux.View {
    val showError: Observer<Throwable>
    val documentCreated: Observer<Result>
    val displayProgress: Observer<Boolean>
    val fileExistingVerificationDone: Observer<Boolean>

    val onCreateDocument: Observable<DocumentBundle>
    val onVerifyFileExisting: Observable<GalleroDocumentUploadBundle>
  }

  interface Presenter: Redux.Presenter<View>

  class DocumentBundle(
      val imageFormat: ImageFormat,
      val pictures: List<GalleroPicture>,
      val basicFileName: String)

  /**
   * This holds a list of Uris rather than a single one.
   */
  class Result(val documentUri: List<Uri>)
}
