/*
 * Exception type with no message, cause or extra state of its own.
 */
package com.belnonex.evmelix.gallero.exception

class DecodeBitmapException : Exception()
