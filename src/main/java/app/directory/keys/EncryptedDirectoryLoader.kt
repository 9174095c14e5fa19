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
import qq.m_2
import qq.s_2
import qq.z_2
import session.Result

class EncryptedDirectoryLoader(
    private val keyName: String,
    pidRepository: ServiceLocator,
    private val apiClientWrapper: ApiClientWrapper,
) {
    private val remoteDirectoryFetcher = DirectoryGatewayProviderImpl(apiClientWrapper, pidRepository)

    /**
     * Combines the lookup in the directory's own file listing with the lookup through the
     * child-directory gateway.
     */
    fun listDirectoryFiles(dirInfo: FileInfo2): m_2<DirectoryKeyPair> {
        return run {
            fetchRemoteDirectory(dirInfo).M(
                fetchChildDirectory(dirInfo)
            )
        }.C()
    }

    /**
     * Only children whose name equals exactly the configured key name give a pair with this
     * directory.
     */
    private fun toDirectoryEntries(remoteDir: RemoteDir): m_2<DirectoryKeyPair> {
        return s_2.v0(remoteDir.children)
            .e0 { fileInfo -> fileInfo.name == keyName }.g0()
            .A { keyFile -> DirectoryKeyPair(remoteDir, keyFile) }
    }

    private fun fetchRemoteDirectories(provider: SingleProvider<RemoteDir>): z_2<RemoteDir> {
        return provider
            .produce().Y0().u { result -> unwrapResult(result) }
    }

    private fun fetchRemoteDirectory(dirInfo: FileInfo2): m_2<DirectoryKeyPair> {
        // Lists files only, sorted by name ascending.
        val pagedGateway = remoteDirectoryFetcher.createPagedGateway(
            GetDirConfig(
                dirInfo = dirInfo,
                sortType = SortType.NAME_ASC,
                sortOrder = SortOrder.NONE,
                fileKind = FileKind.FILE,
                fileTypeFilter = FileTypeFilter.DEFAULT
            )
        )

        val keyPair = fetchRemoteDirectories(
            pagedGateway
        ).w { remoteDir ->
            if (remoteDir.children.isEmpty()) {
                return@w m_2.p(IllegalStateException("Remote dir is empty"))
            }

            toDirectoryEntries(remoteDir)
        }

        return keyPair
    }

    private fun fetchChildDirectory(dirInfo: FileInfo2): m_2<DirectoryKeyPair> {
        return fetchRemoteDirectories(
            remoteDirectoryFetcher.createGatewayForDirInfo(dirInfo)
        ).w { remoteDir ->
            toDirectoryEntries(remoteDir)
        }
    }

    /**
     * A non-null error always wins; the value is used only when no error is set.
     */
    private fun unwrapResult(result: Result<RemoteDir>): z_2<RemoteDir> {
        val data = result.value
        val error = result.error
        return if (error == null)
            z_2.C(
                data
            )
        else {
            z_2.r(error)
        }
    }

}
