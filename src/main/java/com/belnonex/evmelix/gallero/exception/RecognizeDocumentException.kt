/*
 * Exception type with no message, cause or extra state.
 */
package com.belnonex.evmelix.gallero.exception

class RecognizeDocumentException : Exception()
