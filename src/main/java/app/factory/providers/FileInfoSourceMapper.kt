package app.factory.providers

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.descriptor2.PidDescriptor
import app.functional.PidLookup
import app.model.RemoteFileInfo
import app.remote.api.ServiceLocator
import gardaro.GardaroFileMapper
import pelrilix.GardaroFileLoader
import qq.m_2

class FileInfoSourceMapper(private val apiClientWrapper: ApiClientWrapper, private val pidRepository: ServiceLocator) {

    fun mapFileInfo(fileInfo: RemoteFileInfo): m_2<GardaroFileLoader> {
        // Use the known pid if present, otherwise look it up by path
        val loader = fileInfo.pid?.let { m_2.z(PidDescriptor(it)) }
            ?: PidLookup(fileInfo.path, this.pidRepository)
                .load()
                .A(::PidDescriptor)

        // The loader is built on whichever pid source was chosen, with a new mapper each time.
        return loader.A { GardaroFileLoader(it, apiClientWrapper, GardaroFileMapper()) }
    }

}
