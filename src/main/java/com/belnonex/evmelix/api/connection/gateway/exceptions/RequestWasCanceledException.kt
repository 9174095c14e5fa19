/*
 * A bare Exception subclass with no message or fields; only its type distinguishes it.
 */
package com.belnonex.evmelix.api.connection.gateway.exceptions

class RequestWasCanceledException : Exception()
