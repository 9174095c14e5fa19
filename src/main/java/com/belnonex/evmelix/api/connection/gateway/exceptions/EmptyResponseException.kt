/*
 * A plain Exception subclass with no message, cause or extra fields.
 */
package com.belnonex.evmelix.api.connection.gateway.exceptions

class EmptyResponseException: Exception()
