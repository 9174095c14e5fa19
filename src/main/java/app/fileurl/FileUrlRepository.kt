/*
 * Requests a file URL from FileApi with the descriptor's dirPid and relativePath. The response is
 * mapped to a string by the supplied transformer, and the result is exposed as produce().
 */
package app.fileurl

import api.createService
import api.mapResponse
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.decode.Transformer
import app.descriptor2.Descriptor
import com.belnonex.evmelix.api.bll.file.get_file_url.FileUrlResponse
import evmelix.files.api.FileApi

class FileUrlRepository(
    private val fileDescriptor: Descriptor,
    private val apiClientWrapper: ApiClientWrapper,
    private val responseTransformer: Transformer<FileUrlResponse, String>
) : BackupSdkConfig {

    override fun produce() = apiClientWrapper.createService(FileApi::class)
        .getFileUrl(fileDescriptor.dirPid, fileDescriptor.relativePath)
        .mapResponse(responseTransformer)

}
