/*
 * Holds the Retrofit instance from which gateways create service interfaces.
 */
package com.belnonex.evmelix.api.connection.apiclient

import retrofit2.Retrofit

data class ApiClientWrapper(val client: Retrofit)
