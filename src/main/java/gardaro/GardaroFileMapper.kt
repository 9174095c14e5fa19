package gardaro

import app.dormerel.GardaroFile
import app.decode.Transformer
import com.belnonex.evmelix.api.bll.gardaro.get_gardaro_file.GardaroFileResponse

/**
 * Copies the file id, token lifetime and access token from the response into a GardaroFile, in
 * that order.
 */
class GardaroFileMapper : Transformer<GardaroFileResponse, GardaroFile> {
    override fun transform(response: GardaroFileResponse): GardaroFile =
         GardaroFile(
            response.file_id,
            response.access_token_ttl,
            response.access_token
        )
}
