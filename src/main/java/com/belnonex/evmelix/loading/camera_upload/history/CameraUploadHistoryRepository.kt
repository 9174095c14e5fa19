/*
 * Stores which camera-upload files were loaded: read all, add one, or clear all.
 */
package com.belnonex.evmelix.loading.camera_upload.history

import io.reactivex.Completable
import io.reactivex.Single

interface CameraUploadHistoryRepository {

    fun getLoadedFiles(): Single<Set<CameraUploadLoadedFile>>
    fun deleteAll(): Completable
    fun saveFile(loadedFile: CameraUploadLoadedFile)
}
