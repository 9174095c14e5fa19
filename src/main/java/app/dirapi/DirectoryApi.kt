package app.dirapi

import com.belnonex.evmelix.api.response.entity.RemoteFileInfoResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The dir endpoint as RemoteDirectoryFetcher reaches a directory by pid and path: the server
 * creates it, or applies on_exist (the ConflictPolicy label) when it already stands; a null
 * onExist leaves the field out.
 */
interface DirectoryApi {

    @FormUrlEncoded
    @POST("dir")
    fun listDirectory(@Field("pid") pid: String?,
                      @Field("path") path: String?,
                      @Field("on_exist") onExist: String?): Observable<RemoteFileInfoResponse>
}
