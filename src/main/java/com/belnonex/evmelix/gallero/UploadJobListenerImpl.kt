package com.belnonex.evmelix.gallero

import android.net.Uri
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo
import com.belnonex.evmelix.core.background.jobs.interfaces.UploadJobListener
import com.belnonex.evmelix.loading.upload.UploadFileResult

/**
 * Reports the upload of one scanned document ([uri]) to the controller's fileUploaded stream, on
 * the main thread. The controller holds the listener until the upload completes.
 */
internal class UploadJobListenerImpl(
    private val controller: GalleroController,
    private val uri: Uri
) : UploadJobListener {

    init {
        controller.uploadJobListeners.add(this)
    }

    override fun onUploadFileSuccess(filePath: String, remoteFile: RemoteFileInfo) {
        controller.mainThreadExecutor.execute { controller.fileUploadedSubject.onNext(UploadFileResult.Success(remoteFile)) }
    }

    override fun onUploadFileFail(error: Throwable) {
        controller.mainThreadExecutor.execute { controller.fileUploadedSubject.onNext(UploadFileResult.Error(error)) }
    }

    override fun onAutoUploadDeactivated() {
    }

    override fun onUploadComplete() {
        controller.mainThreadExecutor.execute { controller.uploadJobListeners.remove(this) }
    }
}
