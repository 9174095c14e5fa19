/*
 * Lets callers pass a Kotlin KClass when creating an API service.
 */
package com.belnonex.evmelix.util

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import kotlin.reflect.KClass

fun <T : Any> ApiClientWrapper.create(service: KClass<T>): T {
    // client.create takes a Java Class, hence service.java.
    return this.client.create(service.java)
}
