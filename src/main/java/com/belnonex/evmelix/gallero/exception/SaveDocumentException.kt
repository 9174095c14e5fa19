/*
 * Exception that only wraps its cause; its message comes from that cause.
 */
package com.belnonex.evmelix.gallero.exception

class SaveDocumentException(cause: Throwable) : Exception(cause)
