/*
 * Retrofit declaration of the single request used to fetch part of a file.
 */
package com.belnonex.evmelix.player.playback_factory.exo.datasource.get.chunked.file

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.Streaming

interface FileChunkService {
    /**
     * Streaming leaves the response body unbuffered, so the caller reads it from the open
     * connection and must close it.
     */
    @Streaming
    @GET("file")
    fun getFile(@Header("Range") fileShift: String, @Query("path") path: String) : Call<ResponseBody>
}
