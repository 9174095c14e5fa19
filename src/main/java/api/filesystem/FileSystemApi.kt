/*
 * Declares Retrofit endpoints that send form-encoded POST requests to move, copy and delete remote
 * entries, each returning an RxJava Observable of the parsed response. The ByPath variants take
 * nullable source lists and destinations, so callers can name items by path, by id, or both. The
 * ByPid variants take one directory id plus the names inside it.
 */
package api.filesystem

import com.belnonex.evmelix.api.bll.filesystem.response.CopyMoveResponse
import com.belnonex.evmelix.api.bll.filesystem.response.DeleteResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface FileSystemApi {
    @FormUrlEncoded
    @POST("fs/move")
    fun moveByPath(@Field("src") sourcePaths: List<String>?,
            @Field("src_id") sourcePids: List<String>?,
            @Field("dst") destinationPath: String?,
            @Field("dst_id") destinationPid: String?,
            @Field("on_exist") onExist: String): Observable<CopyMoveResponse>

    /**
     * Sends the directory id as src_id together with the names as src, to the same endpoint as
     * moveByPath.
     */
    @FormUrlEncoded
    @POST("fs/move")
    fun moveByPid(@Field("src_id") dirPid: String,
            @Field("src") fileNames: List<String>,
            @Field("dst") destinationPath: String?,
            @Field("dst_id") destinationPid: String?,
            @Field("on_exist") onExist: String): Observable<CopyMoveResponse>

    @FormUrlEncoded
    @POST("fs/copy")
    fun copyByPath(@Field("src") sourcePaths: List<String>?,
            @Field("src_id") sourcePids: List<String>?,
            @Field("dst") destinationPath: String?,
            @Field("dst_id") destinationPid: String?,
            @Field("on_exist") onExist: String): Observable<CopyMoveResponse>

    @FormUrlEncoded
    @POST("fs/delete")
    fun deleteByPid(@Field("pid") dirPid: String, @Field("path") fileNames: List<String>,
            @Field("recursive") isRecursive: Boolean): Observable<DeleteResponse>

    /**
     * The Boolean goes out as the text true or false, and null lists are left out of the form.
     */
    @FormUrlEncoded
    @POST("fs/delete")
    fun deleteByPath(@Field("path") paths: List<String>?,
            @Field("pid") pids: List<String>?,
            @Field("recursive") isRecursive: Boolean): Observable<DeleteResponse>

    @FormUrlEncoded
    @POST("fs/copy")
    fun copyByPid(@Field("src_id") dirPid: String,
            @Field("src") fileNames: List<String>,
            @Field("dst") destinationPath: String?,
            @Field("dst_id") destinationPid: String?,
            @Field("on_exist") onExist: String): Observable<CopyMoveResponse>
}
