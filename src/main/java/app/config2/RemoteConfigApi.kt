package app.config2

import com.belnonex.evmelix.api.response.entity.FormatRemoteConfigResponse
import qq.s_2
import st.f_2

interface RemoteConfigApi {

    /**
     * Path is relative to the API base configured on the client.
     */
    @f_2("config/fileMapping.json")
    fun fetchFileMapping(): s_2<FormatRemoteConfigResponse>
}
