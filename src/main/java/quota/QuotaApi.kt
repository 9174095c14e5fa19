package quota

import com.belnonex.evmelix.api.bll.quota.QuotaResponse
import qq.Observable
import st.f_2
import st.t_2

/**
 * Quota endpoint; the scope query parameter narrows which zones are returned.
 */
interface QuotaApi {
    @f_2("zone")
    fun fetchZones(@t_2("scope") scope: String): Observable<List<QuotaResponse>>

    /**
     * The value of each entry is the string sent as the scope parameter.
     */
    enum class QuotaScope(val value: String) {
        ALL("all"),
        USER("user")
    }
}
