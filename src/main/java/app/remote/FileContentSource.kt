/*
 * Builds file URL repositories for one file, each a FileUrlRepository over a descriptor, all
 * sharing the same API client and response transformer (NormalizedFileUrlTransformer by default).
 * As a GatewayRouter it supplies a default built from the file's path plus a set mapped from the
 * file's FileSource.
 */
package app.remote

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.decode.Transformer
import app.descriptor2.Descriptor
import app.descriptor2.PathDescriptor
import app.fileurl.BackupSdkConfig
import app.fileurl.FileUrlRepository
import app.fileurl.NormalizedFileUrlTransformer
import com.belnonex.evmelix.api.bll.file.get_file_url.FileUrlResponse
import app.model.FileInfo2
import contracts.FileSource
import gateway.GatewayRouter

internal class FileContentSource @JvmOverloads constructor(private val file: FileInfo2, private val apiClientWrapper: ApiClientWrapper, private val responseTransformer: Transformer<FileUrlResponse, String> = NormalizedFileUrlTransformer()) : GatewayRouter<BackupSdkConfig>(), BackupSdkConfig {
    private fun createSource(descriptor: Descriptor): BackupSdkConfig = FileUrlRepository(descriptor, apiClientWrapper, responseTransformer)

    /**
     * Invokes a FileSource built from the file and maps each descriptor it yields through
     * createSource.
     */
    override fun getErrorHandlerScheduler() = FileSource(file).let { fileSource -> fileSource().map(::createSource) }

    override fun createDefaultGateway() = createSource(PathDescriptor(file.path))
}
