package app.remote3

import app.decode.Transformer
import app.model.FileInfo2
import app.model.ShareLink
import com.belnonex.evmelix.api.response.entity.RshareResponse

class FileInfoMapper(
    private val fileInfo: FileInfo2,
    private val transformer: Transformer<RshareResponse, ShareLink>
) : Transformer<RshareResponse, ShareLink> {
    /**
     * Share fields come from the wrapped transformer, while path and file type come from the file
     * this mapper was built for.
     */
    override fun transform(response: RshareResponse): ShareLink {
        val share = transformer.transform(response)
        return share.copy(
            path = fileInfo.path,
            fileType = if (fileInfo.isDirectory) ShareLink.FileType.DIR else ShareLink.FileType.FILE,
        )
    }
}
