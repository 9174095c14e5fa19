/*
 * Supplies the current connection kind as a single asynchronous RxJava value.
 */
package com.syvera.general.connection_info

import io.reactivex.Single

interface ConnectionInfoProvider {
    fun provide(): Single<ConnectionInfo>
}
