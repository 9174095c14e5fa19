/*
 * Turns a license response body into the license string by joining the text between double-quote
 * pairs and unescaping newlines, giving null when nothing usable remains.
 */
package com.belnonex.evmelix.gallero.license_loader.license_gateway

import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import okhttp3.ResponseBody

class GalleroLicenseResponseTransformer : ResponseTransformer<ResponseBody, String?> {

    override fun transform(response: ResponseBody): String? {
        // Reads the whole body at once and decodes it as UTF-8.
        val responseData = String(response.bytes())
        // The license is the concatenation of all double-quoted segments; an unclosed quote invalidates it
        var start = responseData.indexOf(SEPARATOR)
        var stop: Int
        var license = ""
        while (start != -1) {
            stop = responseData.indexOf(SEPARATOR, start + 1)
            if (stop == -1) {
                license = ""
                break
            }
            license += responseData.substring(start + 1, stop)
            // Searching again from just past the closing quote skips the text between segments, so
            // the body x"ab"y"cd" yields abcd.
            start = responseData.indexOf(SEPARATOR, stop + 1)
        }
        license = license.replace(ESCAPED_NEW_LINE, NEW_LINE)
        // Blank covers no quotes at all, an unclosed quote and whitespace-only segments, and all
        // of these are reported as null.
        return if (license.isBlank()) null else license
    }

    companion object {
        private const val SEPARATOR = "\""
        private const val NEW_LINE = "\n"
        private const val ESCAPED_NEW_LINE = "\\n"
    }
}
