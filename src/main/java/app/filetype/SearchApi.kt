/*
 * Declares the Retrofit GET endpoint "search", which sends the search filters as query parameters
 * and returns an Observable of the raw Response wrapping SearchResultResponse.
 */
package app.filetype

import com.belnonex.evmelix.api.bll.search.SearchResultResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface SearchApi {
    /**
     * Parameters marked encoded are sent exactly as given, so callers must url-encode them first;
     * Retrofit leaves null arguments and null array entries out of the URL.
     */
    @GET("search")
    fun search(@Query("pid") pid: String?,
               @Query("path", encoded = true) path: String?,
               @Query("pattern", encoded = true) searchPattern: Array<String?>,
               @Query("language", encoded = true) language: String?,
               @Query("size_min") minSize: Long?,
               @Query("size_max") maxSize: Long?,
               @Query("mtime_min") minModificationTime: Long?,
               @Query("mtime_max") maxModificationTime: Long?,
               @Query("mime_type", encoded = true) mimeType: String?,
               @Query("category", encoded = true) categories: String?,
               @Query("limit") limit: Int,
               @Query("fields", encoded = true) fields: String)
            : Observable<retrofit2.Response<SearchResultResponse>>
}
