/*
 * Combines two FolderLister lookups for one file into a single load result: the children listing
 * and the metadata are zipped into a success holding both. Failures are logged as fatal and become
 * an error result, so the returned Single does not fail.
 */
package app.pellavan

import app.dormerel.GardaroFile
import app.dormerel.GardaroFileServer
import app.dormerel.GardaroServer
import app.functional.ValueProducer
import app.log.Logger2
import app.model.FileInfo2
import app.ops.FolderLister
import app.util3.LoadResult
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction

class FileInfoLoader(
    private val fileInfo: FileInfo2,
    private val repository: FolderLister,
    private val logger: Logger2
) : ValueProducer<Single<LoadResult>> {

    private object FileServerZipper : BiFunction<GardaroFile, GardaroServer, LoadResult> {
        override fun apply(file: GardaroFile, server: GardaroServer): LoadResult {
            return LoadResult.Success(GardaroFileServer(file, server))
        }
    }

    /**
     * Both results are needed: if either Single fails, the zip fails and onErrorReturn turns that
     * error into a value.
     */
    override fun produce(): Single<LoadResult> = (repository.listChildren(fileInfo) as Single<GardaroFile>)
        .zipWith(repository.readMetadata(fileInfo) as Single<GardaroServer>, FileServerZipper)
        .onErrorReturn {
            logger.logFatal(FileInfoLoader::class.java.name, it)
            LoadResult.Error(it)
        }
}
