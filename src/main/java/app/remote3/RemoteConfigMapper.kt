package app.remote3

import app.convert.Converter
import app.convert.DefaultPreferenceValues
import app.decode.Transformer
import app.log.Log2
import app.model.FileCategory
import app.model.FormatRemoteConfig
import com.belnonex.evmelix.api.response.entity.FormatRemoteConfigResponse

class RemoteConfigMapper(private val normalizationStrategy: Converter = DefaultPreferenceValues()) :
    Transformer<FormatRemoteConfigResponse, HashMap<String, FormatRemoteConfig>> {
    override fun transform(response: FormatRemoteConfigResponse): HashMap<String, FormatRemoteConfig> {
        return response.toRemoteConfigMap()
    }

    /**
     * Builds a map from trimmed extension to format config; the first category naming an extension
     * wins and later duplicates are only traced.
     */
    fun FormatRemoteConfigResponse.toRemoteConfigMap(): HashMap<String, FormatRemoteConfig> {
        val normalizationStrategy = normalizationStrategy
        val resultData = HashMap<String, FormatRemoteConfig>()
        // A null data list or null category entry yields an empty map or is skipped, not an error.
        data?.map { fileCategoryInfo ->
            fileCategoryInfo?.extensions?.map {
                when {
                    it.isNullOrEmpty() -> Log2.trace(
                        normalizationStrategy.javaClass.name,
                        "remote config extension is empty or null"
                    )
                    // The duplicate check uses the trimmed key, so " pdf" and "pdf" collide.
                    resultData.containsKey(normalizationStrategy.trimString(it)) ->
                        Log2.trace(normalizationStrategy.javaClass.name, "$it remote config duplicated")
                    else -> resultData.put(
                        normalizationStrategy.trimString(it),
                        FormatRemoteConfig(
                            category = FileCategory.values().firstOrNull {
                                it.label == fileCategoryInfo?.category
                            } ?: FileCategory.OTHER,
                            subcategory = FileCategory.values().firstOrNull {
                                it.label == fileCategoryInfo?.categorySubname
                            },
                            isOfficeEditable = normalizationStrategy.convertBoolean(
                                fileCategoryInfo?.officeEditable
                            ),
                            isSupportsThumbnail = normalizationStrategy.convertBoolean(
                                fileCategoryInfo?.supportsThumbnail
                            ),
                            isApiEditable = normalizationStrategy.convertBoolean(
                                fileCategoryInfo?.apiEditable
                            )
                        )
                    )
                }
            }
        }
        return resultData
    }
}
