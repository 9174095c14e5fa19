/*
 * Builds a new QuotaRepository on each call for the given scope. Each one shares the single
 * ApiClientWrapper and gets a fresh QuotaResponseMapper.
 */
package quota2

import app.callbacks2.SingleProvider
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import quota.QuotaRepository

internal class QuotaRequestFactory(private val apiClientWrapper: ApiClientWrapper) {

	fun createQuotaRequest(scope: String): SingleProvider<*> =
			QuotaRepository(
					scope = scope,
					apiClientWrapper = apiClientWrapper,
					responseTransformer = QuotaResponseMapper())
}
