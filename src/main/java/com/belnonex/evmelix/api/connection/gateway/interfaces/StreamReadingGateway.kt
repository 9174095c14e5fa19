/*
 * A gateway whose download can be stopped and checked; its listener supplies the target stream and
 * receives byte-count progress.
 */
package com.belnonex.evmelix.api.connection.gateway.interfaces

import java.io.IOException
import java.io.OutputStream

interface StreamReadingGateway<Entity> : Gateway<Entity> {

    fun stop()

    val isDownloading: Boolean

    interface Listener {
        @Throws(IOException::class)
        fun onPrepareOutputStream(): OutputStream
        fun onDownloadProgress(downloaded: Long, totalSize: Long)
    }
}
