/*
 * Turns download failures and cancellations into user-facing messages. Each message is a localized
 * string resource, sometimes followed by the item name, and is shown through a builder from
 * MessageBuilderFactory on the main thread.
 */
package com.belnonex.evmelix.manager.content_download_manager

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.belnonex.evmelix.R
import com.belnonex.evmelix.core.message.MessageBuilderFactory

class ContentDownloadManagerErrorHandler(
    private val context: Context,
    private val messageBuilderFactory: MessageBuilderFactory
) {
    fun showDownloadCanceledMessage(name: String) {
        showMessage("${getString(R.string.download_canceled)}: $name")
    }

    fun showAlreadyDownloadingErrorMessage() {
        showMessage(getString(R.string.operation_is_already_running))
    }

    fun showMissedExternalStorageErrorMessage(name: String) {
        showMessage("${getString(R.string.sdcard_err)} $name")
    }

    fun showCanNotDownloadErrorMessage(name: String) {
        showMessage("${getString(R.string.cant_download_file)}: $name")
    }

    fun showNoInternetErrorMessage() {
        showMessage(getString(R.string.err_no_internet))
    }

    fun showLowFreeSpaceMessage() {
        showMessage(getString(R.string.no_free_space_message))
    }

    /**
     * Posts to the main looper so that callers on worker threads can use it. The builder is
     * created, built and shown later, when the main thread runs the posted block.
     */
    private fun showMessage(message: String) {
        Handler(Looper.getMainLooper()).post {
            messageBuilderFactory.create()
                .setText(message)
                .build(context)
                .show()
        }
    }

    private fun getString(resourceId: Int): String = context.getString(resourceId)
}
