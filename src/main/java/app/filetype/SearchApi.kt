package app.filetype

import com.belnonex.evmelix.api.bll.search.SearchResultResponse

interface SearchApi {
    /**
     * Parameters marked encoded = true must be url-encoded by the caller, and a null value leaves
     * its parameter out. Pattern is repeated once per array element.
     */
    @st.f_2("search")
    fun search(@st.t_2("pid") pid: String?,
               @st.t_2("path", encoded = true) path: String?,
               @st.t_2("pattern", encoded = true) searchPattern: Array<String?>,
               @st.t_2("language", encoded = true) language: String?,
               @st.t_2("size_min") minSize: Long?,
               @st.t_2("size_max") maxSize: Long?,
               @st.t_2("mtime_min") minModificationTime: Long?,
               @st.t_2("mtime_max") maxModificationTime: Long?,
               @st.t_2("mime_type", encoded = true) mimeType: String?,
               @st.t_2("category", encoded = true) categories: String?,
               @st.t_2("limit") limit: Int,
               @st.t_2("fields", encoded = true) fields: String)
            : qq.s_2<retrofit2.Response<SearchResultResponse>>
}
