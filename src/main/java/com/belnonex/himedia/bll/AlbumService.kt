/*
 * Retrofit declaration of the album and image endpoints: uploading, importing, listing,
 * downloading and deleting images and albums, plus token, login and share-link calls. Each call
 * returns a cold RxJava stream, and nothing is sent until it is subscribed. Endpoints that take
 * several ids read them from one path segment, which the share-link gateway fills by joining ids
 * with commas.
 */
package com.belnonex.himedia.bll

import com.google.gson.JsonObject
import com.belnonex.himedia.bll.albums_sharelinks.AlbumSharelinkResponse
import com.belnonex.himedia.bll.delete.DeleteOperationResultResponse
import com.belnonex.himedia.bll.get_token.TokenResponse
import com.belnonex.himedia.bll.import_image_to_album.ImageAlbumImportStatusResponse
import com.belnonex.himedia.response.AlbumResponse
import com.belnonex.himedia.response.GalleryInfoResponse

import io.reactivex.Completable
import io.reactivex.Observable

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

interface AlbumService {

    /**
     * Multipart upload; each RequestBody becomes a named form part, so the caller sets the content
     * type of the file part.
     */
    @POST("image/add")
    @Multipart
    fun uploadImageToAlbum(@Part("albumId") albumId: RequestBody,
                           @Part("filename") filename: RequestBody,
                           @Part("file") data: RequestBody): Observable<ImageAlbumImportStatusResponse>

    @POST("image/import")
    fun importImageToAlbum(@Body body: JsonObject): Observable<ImageAlbumImportStatusResponse>

    @GET("gallery")
    fun getGallery(): Observable<GalleryInfoResponse>

    /**
     * Returns raw thumbnail bytes; the caller must read and close the ResponseBody.
     */
    @GET("image/thumbnail")
    fun getImageThumbnail(@Query("imageID") imageId: String,
                          @Query("width") width: Int,
                          @Query("height") height: Int): Observable<ResponseBody>

    /**
     * Streaming hands over the body without buffering it all in memory, which matters for large or
     * zipped downloads; the body must be consumed and closed.
     */
    @GET("image/{imagesIds}/download")
    @Streaming
    fun downloadImages(@Path("imagesIds") imagesIds: String): Observable<ResponseBody>

    @GET("album/{albumsIds}/download")
    @Streaming
    fun downloadZippedAlbums(@Path("albumsIds") albumsIds: String): Observable<ResponseBody>

    @POST("album")
    fun createAlbum(@Body title: JsonObject): Observable<AlbumResponse>

    @DELETE("album/{albumIds}")
    fun deleteAlbums(@Path("albumIds") albumIds: String): Observable<List<DeleteOperationResultResponse>>

    @PUT("album/{albumId}")
    fun updateAlbum(@Path("albumId") albumId: String, @Body album: AlbumResponse): Observable<AlbumResponse>

    @GET("himedia/accesstoken")
    fun getToken(): Observable<TokenResponse>

    @DELETE("image/{imagesIds}")
    fun deleteImages(@Path("imagesIds") imagesIds: String): Observable<List<DeleteOperationResultResponse>>

    /**
     * Completable reports only success or failure; any response body is discarded.
     */
    @POST("auth/login")
    fun login(@Body body: RequestBody): Completable

    @GET("album/{albumsIds}/share")
    fun getAlbumsSharelinks(@Path("albumsIds") albumsIds: String): Observable<List<AlbumSharelinkResponse>>
}
