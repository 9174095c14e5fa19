/*
 * Maps a QuotaResponse into a Quota. The name is trimmed and quota, used, available and snapshot
 * usage are turned into Long values through the injected Converter, which is
 * DefaultPreferenceValues unless another is given.
 */
package quota2

import app.convert.Converter
import app.convert.DefaultPreferenceValues
import app.decode.Transformer
import app.model5.TimedEntity
import com.belnonex.evmelix.api.bll.quota.QuotaResponse
import files.model2.Quota

internal class QuotaResponseMapper(private val normalizationStrategy: Converter = DefaultPreferenceValues()) : Transformer<Any, Any> {

	/**
	 * The unchecked cast means any input that is not a QuotaResponse throws ClassCastException.
	 */
	override fun transform(from: Any) = map(response = from as QuotaResponse)

	fun map(response: QuotaResponse): TimedEntity {
		return Quota(
				normalizationStrategy.trimString(response.name),
				normalizationStrategy.convertLong(response.quota),
				normalizationStrategy.convertLong(response.used),
				normalizationStrategy.convertLong(response.available),
				normalizationStrategy.convertLong(response.usedbysnapshots))
	}
}
