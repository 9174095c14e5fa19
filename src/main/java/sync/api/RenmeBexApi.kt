package sync.api

import qq.s_2
import st.f_2

/**
 * Declares the endpoint that lists synced folders as plain strings.
 */
interface RenmeBexApi {

    @f_2("renmebex")
    fun fetchSyncedFolders(): s_2<List<String>>
}
