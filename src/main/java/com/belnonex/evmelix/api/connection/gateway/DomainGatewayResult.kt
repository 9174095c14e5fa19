package com.belnonex.evmelix.api.connection.gateway

/**
 * The outcome of one gateway call: either a result or the error that stopped it. Errors travel as
 * values, so a stream of results keeps running after one call fails.
 */
class DomainGatewayResult<T> private constructor(val result: T?, val error: Throwable?) {

    constructor(result: T) : this(result, null)

    constructor(error: Throwable) : this(null, error)

    override fun toString(): String =
            if (error != null) "DomainGatewayResult(error=$error)" else "DomainGatewayResult(result=$result)"
}
