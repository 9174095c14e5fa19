/*
 * Looks for the child of a remote directory whose name equals the key name and pairs it with that
 * directory. A paged listing, sorted by name and limited to files, is tried first. A plain listing
 * of the same directory runs only when the paged one completes without a match. Both listings take
 * the first Result from their provider and turn its error into a stream error.
 */
package app.directory.keys

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.callbacks2.SingleProvider
import app.directory2.DirectoryGatewayProviderImpl
import app.files4.FileKind
import app.files4.FileTypeFilter
import app.model.FileInfo2
import app.model.GetDirConfig
import app.model.RemoteDir
import app.remote.api.ServiceLocator
import app.sort.SortOrder
import app.sort.SortType
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import session.Result

class EncryptedDirectoryLoader(
    private val keyName: String,
    pidRepository: ServiceLocator,
    private val apiClientWrapper: ApiClientWrapper,
) {
    /**
     * Built once per loader and shared by both listing paths.
     */
    private val remoteDirectoryFetcher = DirectoryGatewayProviderImpl(apiClientWrapper, pidRepository)

    fun listDirectoryFiles(dirInfo: FileInfo2): Maybe<DirectoryKeyPair> {
        return run {
            // Because firstElement stops after the first pair, the fallback listing is never
            // requested when the paged one finds the key. An error from the paged listing ends the
            // search without trying the fallback.
            fetchRemoteDirectory(dirInfo).concatWith(
                fetchChildDirectory(dirInfo)
            )
        }.firstElement()
    }

    /**
     * Skips null children and keeps only the first one whose name matches. It completes empty when
     * there is no match.
     */
    private fun toDirectoryEntries(remoteDir: RemoteDir): Maybe<DirectoryKeyPair> {
        return Observable.fromIterable(remoteDir.children.filterNotNull())
            .filter { fileInfo -> (fileInfo as FileInfo2).name == keyName }.firstElement()
            .map { keyFile -> DirectoryKeyPair(remoteDir, keyFile as FileInfo2) }
    }

    /**
     * Only the provider's first emission is used. A provider that completes without emitting
     * becomes an error.
     */
    private fun fetchRemoteDirectories(provider: SingleProvider<Result>): Single<RemoteDir> {
        return provider
            .produce().firstOrError().flatMap { result -> unwrapResult(result) }
    }

    private fun fetchRemoteDirectory(dirInfo: FileInfo2): Maybe<DirectoryKeyPair> {
        val pagedGateway = remoteDirectoryFetcher.createPagedGateway(
            GetDirConfig(
                dirInfo = dirInfo,
                sortType = SortType.NAME_ASC,
                groupBy = SortOrder.NONE,
                memberType = FileKind.FILE,
                range = FileTypeFilter.DEFAULT
            )
        )

        val keyPair = fetchRemoteDirectories(
            pagedGateway
        ).flatMapMaybe { remoteDir ->
            if (remoteDir.children.isEmpty()) {
                return@flatMapMaybe Maybe.empty()
            }

            toDirectoryEntries(remoteDir)
        }

        return keyPair
    }

    /**
     * Uses the directory's default gateway, with no sort or member filter.
     */
    private fun fetchChildDirectory(dirInfo: FileInfo2): Maybe<DirectoryKeyPair> {
        return fetchRemoteDirectories(
            remoteDirectoryFetcher.createGatewayForDirInfo(dirInfo)
        ).flatMapMaybe { remoteDir ->
            toDirectoryEntries(remoteDir)
        }
    }

    private fun unwrapResult(result: Result): Single<RemoteDir> {
        val data = result.value
        val error = result.error
        // A non-null error wins even when a value is present. Otherwise the value is cast to
        // RemoteDir.
        return if (error == null)
            Single.just(
                data as RemoteDir
            )
        else {
            Single.error(error)
        }
    }

}
