/*
 * Creates, for each upload bundle, an RxJava Observable that emits Boolean results.
 */
package com.dorrero.develop.scanbotlibrary.redux

import com.dorrero.develop.scanbotlibrary.GalleroDocumentUploadBundle

import io.reactivex.Observable

interface NameExistingVerifierFactory {

    fun create(uploadBundle: GalleroDocumentUploadBundle): Observable<Boolean>

}
