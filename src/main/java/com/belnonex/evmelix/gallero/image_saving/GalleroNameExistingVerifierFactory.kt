/*
 * Reports whether uploading a bundle would overwrite something, by asking a new uploader for the
 * overwrite URIs of the bundle's local and remote paths.
 */
package com.belnonex.evmelix.gallero.image_saving

import com.belnonex.evmelix.bll.upload_factory.UploadFactory
import com.dorrero.develop.scanbotlibrary.GalleroDocumentUploadBundle
import com.dorrero.develop.scanbotlibrary.redux.NameExistingVerifierFactory
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GalleroNameExistingVerifierFactory(private val uploadFactory: UploadFactory) :
        NameExistingVerifierFactory {

    override fun create(uploadBundle: GalleroDocumentUploadBundle): Observable<Boolean> {
        return uploadFactory
                .create().getOverwriteUris(uploadBundle.localUri, uploadBundle.remotePath)
                .map { it.count() > 0 }
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
