/*
 * A gateway runs its work and emits results wrapped in DomainGatewayResult through an RxJava
 * Observable.
 */
package com.belnonex.evmelix.api.connection.gateway.interfaces

import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import io.reactivex.Observable

interface Gateway<Entity> {
    fun execute(): Observable<DomainGatewayResult<Entity>>
}
