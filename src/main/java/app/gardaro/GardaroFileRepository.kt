package app.gardaro

import app.dormerel.GardaroFile
import app.dormerel.GardaroServer
import app.factory.providers.FileInfoSourceFactory
import app.factory.providers.FileInfoSourceMapper
import app.di8.GardaroFileCache
import app.model.FileInfo2 as FileInfo
import app.ops.FolderLister
import app.util3.Describer
import pelrilix.GardaroFileLoader
import qq.D_2
import qq.v_2
import qq.z_2
import session.Result

class GardaroFileRepository constructor(
    private val getFileGatewayFactory: FileInfoSourceMapper,
    private val extensionToServerGatewayFactory: FileInfoSourceFactory,
    private val gardaroFileHistory: GardaroFileCache,
    private val fileUtilsPlatformable: Describer
) : FolderLister {

    override fun listChildren(fileInfo: FileInfo): z_2 {
        // Cached entries are returned without touching the server; only a cache miss loads and
        // stores the file.
        return gardaroFileHistory.getGardaroFile(fileInfo) ?: loadFromServer(fileInfo)
    }

    override fun readMetadata(fileInfo: FileInfo): z_2 {
        // The description is used as the key into the server map.
        val extension = fileUtilsPlatformable.describe(fileInfo)
        return extensionToServerGatewayFactory.createSource()
            .serverMap()
            .i1(Nq.a_2.d())
            .h0()
            .u { result -> ResultUnwrapper.unwrap(result) }
            .D { servers -> ServerLookup(extension).findServer(servers) }
    }

    /**
     * The file is cached only on success; an error result is re-emitted as an error and leaves the
     * cache untouched.
     */
    private fun loadFromServer(fileInfo: FileInfo): z_2 {
        return getFileGatewayFactory.mapFileInfo(fileInfo)
            .K(Nq.a_2.d())
            .t { loader -> FileInfoExtractor.extractFile(loader) }
            .h0()
            .u { result ->
                val error = result.getError()
                if (error != null) {
                    z_2.r(error)
                } else {
                    // Cast assumes a successful result always carries a GardaroFile.
                    gardaroFileHistory.putGardaroFile(fileInfo, result.getResult() as GardaroFile)
                    z_2.C(result.getResult())
                }
            }
    }

    internal object ResultUnwrapper {
        fun unwrap(result: Result): D_2 {
            val error = result.getError()
            return if (error != null) z_2.r(error) else z_2.C(result.getResult())
        }
    }

    internal object FileInfoExtractor {
        fun extractFile(loader: GardaroFileLoader): v_2 {
            return loader.loadFile()
        }
    }

    internal class ServerLookup constructor(private val extension: String) {
        fun findServer(servers: Map<String, GardaroServer>): GardaroServer {
            // Throws rather than returning null when no server is registered for the key, so the
            // stream fails.
            return servers[extension] ?: error("Can't find server for '$extension' extension")
        }
    }
}
