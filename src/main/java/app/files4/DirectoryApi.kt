package app.files4

import com.belnonex.evmelix.api.response.entity.RemoteFileInfoResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The directory listing call of the file server.
 */
interface DirectoryApi {

    /**
     * params is merged into the query, so it must not repeat pid, path or fields. A null
     * cacheControl sends no Cache-Control header.
     */
    @GET("dir")
    fun getDirectory(
        @Query("pid") pid: String?,
        @Query("path") path: String?,
        @Query("fields") fields: String,
        @QueryMap params: Map<String, String>,
        @Header("Cache-Control") cacheControl: String?,
    ): Observable<RemoteFileInfoResponse>

    companion object {
        /** The fields of the directory and of its members that the mappers read. */
        const val FIELDS = "id,type,size,readable,writable,name,path,mtime,mhash,ctime,rshare," +
            "nmembers,teamfolder,members.id,members.name,members.type,members.size," +
            "members.mime_type,members.mtime,members.ctime,members.mhash,members.readable," +
            "members.writable,members.rshare,members.nmembers,members.teamfolder," +
            "members.image.width,members.image.height"

        /** Sent when a listing must not come from a cache. */
        const val NO_CACHE = "no-cache"
    }
}
