/*
 * Retrofit definition of the zone quota call: a GET on zone whose scope query comes from the
 * QuotaScope values all or user.
 */
package quota

import com.belnonex.evmelix.api.bll.quota.QuotaResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface QuotaApi {
    @GET("zone")
    fun fetchZones(@Query("scope") scope: String): Observable<List<QuotaResponse>>

    enum class QuotaScope(val value: String) {
        ALL("all"),
        USER("user")
    }
}
