/*
 * Retrofit interface for remote file operations: URL lookup, rename, archive download and inflate,
 * ranged reads, offset writes, creation, image rotation and thumbnails. Most calls name a file by
 * pid or by path, and Retrofit leaves a null query or field out of the request. Every call returns
 * an RxJava Observable except downloadFileRange, which returns a Call that the caller executes.
 */
package evmelix.files.api

import com.belnonex.evmelix.api.bll.file.create.CreateFileResponse
import com.belnonex.evmelix.api.bll.file.get_file_url.FileUrlResponse
import com.belnonex.evmelix.api.response.entity.RemoteFileInfoResponse
import okhttp3.RequestBody
import okhttp3.ResponseBody
import io.reactivex.rxjava3.core.Observable
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Streaming

interface FileApi {

    @GET("file/url")
    fun getFileUrl(
            @Query("pid") pid: String?,
            @Query("path") path: String?
    ): Observable<FileUrlResponse>

    /**
     * Wrapping the result in Response lets callers read the status and error body of a non-2xx
     * reply without an error signal.
     */
    @FormUrlEncoded
    @POST("file/rename")
    fun renameFile(
            @Field("pid") pid: String?,
            @Field("path") path: String?,
            @Field("name") name: String,
            @Field("on_exist") on_exist: String?
    ): Observable<Response<RemoteFileInfoResponse>>

    @Streaming
    @FormUrlEncoded
    @POST("file/archive/download")
    fun downloadArchive(
            @Field("base") baseDirectoryPath: String?,
            @Field("base_id") baseDirectoryPid: String?,
            @Field("src") filePaths: List<String>?,
            @Field("src_id") fileIds: List<String>?
    ): Observable<ResponseBody>

    /**
     * The directory pid goes out as a single src_id, while each name becomes a separate src field.
     */
    @Streaming
    @FormUrlEncoded
    @POST("file/archive/download")
    fun downloadArchiveByNames(
            @Field("base") baseDirectoryPath: String?,
            @Field("base_id") baseDirectoryPid: String?,
            @Field("src_id") dirPid: String,
            @Field("src") fileNames: List<String>
    ): Observable<ResponseBody>

    /**
     * Callers that omit onExists send exists=all.
     */
    @FormUrlEncoded
    @POST("file/archive/inflate")
    fun inflateArchive(
            @Field("pid") sourcePid: String?,
            @Field("path") sourcePath: String?,
            @Field("dst_id") destinationPid: String?,
            @Field("dst") destinationPath: String?,
            @Field("exists") onExists: String = "all"
    ): Observable<RemoteFileInfoResponse>

    /**
     * The Range value is sent as given, so "bytes=100-199" asks for the 100 bytes starting at
     * offset 100.
     */
    @Streaming
    @GET("file")
    fun downloadFileRange(
            @Header("Range") fileShift: String,
            @Query("pid") pid: String?,
            @Query("path") path: String?): Call<ResponseBody>

    /**
     * The offset travels as a string query, and a null mtime is dropped from the URL.
     */
    @PATCH("file")
    fun writeFileAt(
            @Query("offset") offset: String,
            @Query("pid") pid: String?,
            @Query("path") path: String?,
            @Query("mtime") mtime: Long?,
            @Body body: RequestBody): Observable<Response<ResponseBody>>

    @PUT("file")
    fun createFile(
            @Query("dir_id") parentPid: String?,
            @Query("dir") parentPath: String?,
            @Query("name") fileName: String,
            @Query("mtime") modificationTime: Long?): Observable<CreateFileResponse>

    @PUT("file")
    fun createFileFromBody(
            @Query("dir_id") parentPid: String?,
            @Query("dir") parentPath: String?,
            @Query("name") fileName: String,
            @Body body: RequestBody?): Observable<RemoteFileInfoResponse>

    @POST("file?on_exist=autoname")
    fun createFileAutoname(
            @Query("dir_id") parentPid: String?,
            @Query("dir") parentPath: String?,
            @Query("name") fileName: String,
            @Query("mtime") modificationTime: Long?): Observable<CreateFileResponse>

    /**
     * degrees is sent as its string form, so 90f becomes "90.0".
     */
    @POST("file/image/rotate")
    fun rotateImage(
            @Query("pid") pid: String,
            @Query("path") path: String,
            @Query("degrees") degrees: Float,
            @Query("dst_id") destinationPid: String,
            @Query("dst") destinationPath: String): Observable<RemoteFileInfoResponse>

    /**
     * The thumbnail is returned as the raw response body at the requested width, height and mode.
     */
    @GET("file/thumbnail")
    fun getThumbnail(
            @Query("pid") pid: String?,
            @Query("path") path: String?,
            @Query("width") width: Int,
            @Query("height") height: Int,
            @Query("mode") mode: String): Observable<ResponseBody>
}
