/*
 * Declares the GET request for features, asking only for the listed fields in one comma-separated
 * query parameter.
 */
package features

import com.belnonex.evmelix.api.bll.features.FeaturesResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET

interface FeaturesApi {
    @GET(
        "features?" +
            "fields=backup,sharelink_password,sharelink_ttl,sharelink_downloads,quota,gallery,encryption,nag,wopi"
    )
    fun fetchFeatures(): Observable<FeaturesResponse>
}
