/*
 * Gives a new DebugLog, built from the held Context, on each logger() call.
 */
package com.dorrero.develop.scanbotlibrary.logger

import android.content.Context

import io.gallero.sdk.util.log.DebugLog

class DebugGalleroLogger(private val context: Context) : GalleroLogger {

    override fun logger(): DebugLog {
        return DebugLog(context)
    }

}
