/*
 * Hands out a GalleroLogger; both shown providers create a new one per call.
 */
package com.dorrero.develop.scanbotlibrary.logger

interface LoggerProvider {

    fun provide(): GalleroLogger

}
