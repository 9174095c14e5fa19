/*
 * Turns a FileInfo2 into a deferred GardaroFileLoader. An existing id is wrapped directly;
 * otherwise the pid is looked up by path through the service locator. The resulting PidDescriptor
 * is then paired with the API client wrapper and a fresh GardaroFileMapper.
 */
package app.factory.providers

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.descriptor2.PidDescriptor
import app.functional.PidLookup
import app.decode.Transformer
import app.model.FileInfo2
import com.belnonex.evmelix.api.bll.gardaro.get_gardaro_file.GardaroFileResponse
import app.remote.api.ServiceLocator
import gardaro.GardaroFileMapper
import pelrilix.GardaroFileLoader
import io.reactivex.rxjava3.core.Maybe

class FileInfoSourceMapper(private val apiClientWrapper: ApiClientWrapper, private val pidRepository: ServiceLocator) {

    fun mapFileInfo(fileInfo: FileInfo2): Maybe<GardaroFileLoader> {
        // Use the known pid if present, otherwise look it up by path
        val loader = fileInfo.id?.let { Maybe.just(PidDescriptor(it)) }
            ?: PidLookup(fileInfo.path, this.pidRepository)
                .load()
                .map { PidDescriptor(it as String) }

        // If the path lookup completes empty, map never runs and the returned Maybe is empty too.
        // The cast only widens the mapper to the Transformer type the loader constructor takes.
        @Suppress("UNCHECKED_CAST")
        return loader.map { GardaroFileLoader(it, apiClientWrapper, GardaroFileMapper() as Transformer<GardaroFileResponse, Any>) }
    }

}
