/*
 * Contract for downloading a C, with the resulting File handed to a Listener callback.
 */
package com.belnonex.evmelix.manager.content_download_manager

import java.io.File

interface ContentDownloadManager<C> {

    fun downloadContent(content: C, listener: Listener)

    interface Listener {
        fun contentDownloaded(downloadedFile: File)
    }
}
