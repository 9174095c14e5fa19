package com.belnonex.evmelix.api.connection.gateway

/**
 * The outcome of one gateway call: either a result or the error that stopped it. Errors travel as
 * values, so a stream of results keeps running after one call fails. Read result only when error
 * is null; for a failed call it is null.
 */
class DomainGatewayResult<T> private constructor(private val value: T?, val error: Throwable?) {

    constructor(result: T) : this(result, null)

    constructor(error: Throwable) : this(null, error)

    @Suppress("UNCHECKED_CAST")
    val result: T
        get() = value as T

    override fun toString(): String =
            if (error != null) "DomainGatewayResult(error=$error)" else "DomainGatewayResult(result=$value)"
}
