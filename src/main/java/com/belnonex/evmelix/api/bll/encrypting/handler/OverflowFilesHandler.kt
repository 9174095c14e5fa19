/*
 * Replaces the overflow file of a folder: the old file is deleted in the background and the new
 * file is uploaded synchronously. Both names are resolved inside newFolder. The deletion is not
 * awaited, so the two steps are not ordered against each other.
 */
package com.belnonex.evmelix.api.bll.encrypting.handler

import android.util.Log

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.core.api.bll.file.put.PutFileGatewayFactory
import com.belnonex.evmelix.core.api.bll.filesystem.delete.DeleteGatewayFactoryImpl
import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException

class OverflowFilesHandler(
    val apiClientWrapper: ApiClientWrapper,
    val putFileGatewayFactory: PutFileGatewayFactory
) {

    @Throws(IOException::class)
    fun handleOverflowFiles(
        newFolder: FileInfo,
        oldOverflowFileExists: Boolean,
        oldOverflowFileName: String,
        newOverflowFileExists: Boolean,
        newOverflowFileName: String,
        newOverflowFileData: ByteArray
    ) {
        if (oldOverflowFileExists) {
            val keyFilePath = newFolder.path + File.separator + oldOverflowFileName
            // The delete is not awaited; its result is observed on the main thread, and a failure
            // is only logged, never thrown.
            DeleteGatewayFactoryImpl(apiClientWrapper).create(RemoteFileInfo(keyFilePath))
                .execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (it.error != null) {
                        Log.d(OverflowFilesHandler::class.java.simpleName, "Can not delete old overflow file")
                    }
                }
        }

        // upload new overflow file
        if (newOverflowFileExists) {
            // blockingFirst holds the calling thread until the upload gateway emits its first
            // result.
            val execute =
                putFileGatewayFactory.create(newFolder, newOverflowFileName, newOverflowFileData).execute()
                    .blockingFirst()

            if (execute.error != null) {
                // An upload failure reaches the caller as an IOException, unlike a failed delete.
                throw  IOException("Can not upload overflow file")
            }
        }
    }
}
