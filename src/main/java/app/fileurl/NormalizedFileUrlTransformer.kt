/*
 * Maps a FileUrlResponse to its url after passing it through the Converter's normalizeString; the
 * default Converter is a DefaultPreferenceValues.
 */
package app.fileurl

import app.convert.Converter
import app.convert.DefaultPreferenceValues
import app.decode.Transformer
import com.belnonex.evmelix.api.bll.file.get_file_url.FileUrlResponse

class NormalizedFileUrlTransformer(
    private val normalizationStrategy: Converter = DefaultPreferenceValues()
): Transformer<FileUrlResponse, String> {

    override fun transform(response: FileUrlResponse) = normalizationStrategy.normalizeString(response.url)

}
