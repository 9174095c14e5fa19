/*
 * Builds a new GardaroServerRepository on each createSource call, passing along the held API
 * client wrapper and action mapper.
 */
package app.factory.providers

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import gardaro.GardaroActionMapper
import gardaro.servers.GardaroServerRepository

class FileInfoSourceFactory(private val apiClientWrapper: ApiClientWrapper, private val transformation: GardaroActionMapper) {
    
    fun createSource() = GardaroServerRepository(apiClientWrapper, transformation)
}
