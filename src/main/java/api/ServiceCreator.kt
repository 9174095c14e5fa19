/*
 * Creates Retrofit service implementations from the client held by an ApiClientWrapper. The
 * extension does the work, and the top-level function and the object method both delegate to it.
 */
package api

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import kotlin.reflect.KClass

/**
 * Builds the Retrofit service of the given interface from the wrapped client.
 */
fun <T : Any> ApiClientWrapper.createService(service: KClass<T>): T = client.create(service.java)

/**
 * Java callers see this as createServiceWith. Without the rename its JVM signature would clash
 * with the extension's.
 */
@JvmName("createServiceWith")
fun <T : Any> createService(apiClientWrapper: ApiClientWrapper, service: KClass<T>): T =
        apiClientWrapper.createService(service)

object ServiceCreator {
    @JvmStatic
    @JvmName("createServiceWith")
fun <T : Any> createService(apiClientWrapper: ApiClientWrapper, service: KClass<T>): T =
            apiClientWrapper.createService(service)
}
