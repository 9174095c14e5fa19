/*
 * Declares a streaming GET on the file endpoint, where the Range header and the path query pick
 * the bytes to fetch.
 */
package download

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.Streaming

internal interface DownloadService {
    @Streaming
    @GET("file")
    fun downloadRange(
        @Header("Range") fileShift: String,
        @Query("path") path: String
    ): Call<ResponseBody>
}
