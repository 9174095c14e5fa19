/*
 * Builds a transformer for each file: create wraps one shared RshareResponse transformer,
 * ShareTransformer by default, in a FileInfoMapper bound to the given FileInfo2.
 */
package app.remote3

import app.decode.Transformer
import app.model.FileInfo2
import app.model.ShareLink
import com.belnonex.evmelix.api.response.entity.RshareResponse

class ShareResponseTransformerFactory(
    private val rshareResponseTransformer: Transformer<RshareResponse, ShareLink> = ShareTransformer()
) {
    fun create(fileInfo: FileInfo2): Transformer<RshareResponse, ShareLink> =
        FileInfoMapper(fileInfo, rshareResponseTransformer)
}
