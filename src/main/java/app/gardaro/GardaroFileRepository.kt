/*
 * Serves folder listings and per-file server lookups for the folder lister interface. listChildren
 * returns the Single held in the file cache when there is one; otherwise it loads the file on the
 * io scheduler, takes the first emitted Result, and either fails with its error or stores the
 * GardaroFile in the cache and emits it. readMetadata turns the file into a key string, reads the
 * first Result from the server source, unwraps it and picks the server mapped to that key. The
 * nested helpers hold the unwrapping, loader-to-stream and map-lookup steps.
 */
package app.gardaro

import app.dormerel.GardaroFile
import app.dormerel.GardaroServer
import app.factory.providers.FileInfoSourceFactory
import app.factory.providers.FileInfoSourceMapper
import app.di8.GardaroFileCache
import app.model.FileInfo2
import app.ops.FolderLister
import app.util3.Describer
import pelrilix.GardaroFileLoader
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import session.Result

class GardaroFileRepository constructor(
    private val getFileGatewayFactory: FileInfoSourceMapper,
    private val extensionToServerGatewayFactory: FileInfoSourceFactory,
    private val gardaroFileHistory: GardaroFileCache,
    private val fileUtilsPlatformable: Describer
) : FolderLister {

    override fun listChildren(fileInfo: FileInfo2): Single<*> {
        // The cache is checked when this method is called, not when the returned Single is
        // subscribed. A miss returns a new load that fills the cache only after it succeeds.
        return gardaroFileHistory[fileInfo] ?: loadFromServer(fileInfo)
    }

    override fun readMetadata(fileInfo: FileInfo2): Single<*> {
        val extension = fileUtilsPlatformable.describe(fileInfo)
        return extensionToServerGatewayFactory.createSource()
            .produce()
            .subscribeOn(Schedulers.io())
            .firstOrError()
            .flatMap { result -> ResultUnwrapper.unwrap(result) }
            .map { servers -> ServerLookup(extension).findServer(servers as Map<String, GardaroServer>) }
    }

    private fun loadFromServer(fileInfo: FileInfo2): Single<Any> {
        return getFileGatewayFactory.mapFileInfo(fileInfo)
            .subscribeOn(Schedulers.io())
            .flatMapObservable { loader -> FileInfoExtractor.extractFile(loader) }
            .firstOrError()
            .flatMap { result ->
                val error = result.error
                // An error in the first Result fails the Single, and nothing is cached. An empty
                // stream already failed at firstOrError with NoSuchElementException.
                if (error != null) {
                    Single.error<Any>(error)
                } else {
                    // Cast assumes a successful result always carries a GardaroFile.
                    gardaroFileHistory.put(fileInfo, result.value as GardaroFile)
                    Single.just<Any>(result.value)
                }
            }
    }

    internal object ResultUnwrapper {
        fun unwrap(result: Result): Single<Any> {
            val error = result.error
            return if (error != null) Single.error<Any>(error) else Single.just<Any>(result.value)
        }
    }

    internal object FileInfoExtractor {
        fun extractFile(loader: GardaroFileLoader): Observable<Result> {
            return loader.produce()
        }
    }

    internal class ServerLookup constructor(private val extension: String) {
        fun findServer(servers: Map<String, GardaroServer>): GardaroServer {
            // A missing key throws IllegalStateException inside map, so the readMetadata Single
            // ends in that error.
            return servers[extension] ?: error("Can't find server for '$extension' extension")
        }
    }
}
