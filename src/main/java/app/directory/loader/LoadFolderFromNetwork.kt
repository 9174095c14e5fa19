/*
 * Lists a folder through the file query service and exposes the single response as a Maybe, so it
 * can join the Maybe-based loading pipeline.
 */
package app.directory.loader

import app.functional.Transformer
import app.model.GetDirConfig
import app.model.RemoteDirWithShares
import app.remote.api.FileQueryService
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

class LoadFolderFromNetwork(
    private val remoteFileInfoSource: FileQueryService
): Transformer<GetDirConfig, Maybe<RemoteDirWithShares>> {

    override fun execute(input: GetDirConfig): Maybe<RemoteDirWithShares>{
        // A Maybe built from a Single never completes empty: it emits either the listing or the
        // service's error.
        return (remoteFileInfoSource.listFolder(input) as Single<RemoteDirWithShares>).toMaybe()
    }
}
