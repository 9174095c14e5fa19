/*
 * Exception type with no message, cause or other state.
 */
package com.belnonex.evmelix.gallero.exception

class NoCameraPermissionException : Exception()
