package features

import com.belnonex.evmelix.api.bll.features.FeaturesResponse
import qq.s_2
import st.f_2

interface FeaturesApi {
    /**
     * Requests only the listed feature fields in one call.
     */
    @f_2(
        "features?" +
            "fields=backup,sharelink_password,sharelink_ttl,sharelink_downloads,quota,gallery,encryption,nag,wopi"
    )
    fun fetchFeatures(): s_2<FeaturesResponse>
}
