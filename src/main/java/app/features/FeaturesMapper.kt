/*
 * Turns a FeaturesResponse into a Features model by passing each raw field through a Converter
 * chosen for its type. The arguments are positional, so their order must match the Features
 * constructor.
 */
package app.features

import app.convert.Converter
import app.convert.DefaultPreferenceValues
import app.decode.Transformer
import app.model.Features
import com.belnonex.evmelix.api.bll.features.FeaturesResponse

@Suppress("FunctionName")
class FeaturesMapper(
    private val normalizationStrategy: Converter = DefaultPreferenceValues()
) : Transformer<FeaturesResponse, Features> {

    override fun transform(response: FeaturesResponse): Features {
        return Features(
            normalizationStrategy.convertBoolean(response.sharelink_password),
            normalizationStrategy.convertLong(response.sharelink_ttl),
            normalizationStrategy.convertInteger(response.sharelink_downloads),
            normalizationStrategy.convertBoolean(response.backup),
            normalizationStrategy.convertBoolean(response.encryption),
            normalizationStrategy.trimString(response.nag).startsWith(DEFAULT_NAG_BANNER_VALUE, true),
            normalizationStrategy.convertBoolean(response.wopi)
        )
    }

    companion object {
        /**
         * Only the first character is compared, and case is ignored.
         */
        private const val DEFAULT_NAG_BANNER_VALUE = 'P'
    }
}
