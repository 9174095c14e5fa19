/*
 * Returns an SDK Logger; debug and stub implementations supply concrete ones.
 */
package com.dorrero.develop.scanbotlibrary.logger

import io.gallero.sdk.util.log.Logger

interface GalleroLogger {

    fun logger(): Logger
}
