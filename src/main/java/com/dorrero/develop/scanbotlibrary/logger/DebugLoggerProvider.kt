/*
 * Builds a new DebugGalleroLogger around the same Context on each provide() call.
 */
package com.dorrero.develop.scanbotlibrary.logger

import android.content.Context

class DebugLoggerProvider(private val context: Context) : LoggerProvider {

    override fun provide(): DebugGalleroLogger {
        return DebugGalleroLogger(context)
    }
}
