/*
 * Declares the Retrofit calls for the sharelink endpoint. A GET with an id fetches one link, and a
 * GET without one lists links, both limited to the requested fields. A form-encoded POST creates a
 * link, a PUT sends update parameters as a query map, and each call returns an RxJava Observable.
 */
package sharelink.api

import com.belnonex.evmelix.api.response.entity.ShareLinkEntityResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ShareLinkApi {
  @GET("sharelink")
  fun getShareLink(
      @Query("id") linkId: String,
      @Query("fields") fields: String
  ): Observable<ShareLinkEntityResponse>

  @GET("sharelink")
  fun listShareLinks(@Query("fields") fields: String): Observable<List<ShareLinkEntityResponse>>

  @POST("sharelink")
  @FormUrlEncoded
  fun createShareLink(
      @Field("pid") pid: String?,
      @Field("path") path: String?,
      @FieldMap parameters: Map<String, String>
  ): Observable<ShareLinkEntityResponse>

  /**
   * The update has no body; every parameter travels in the URL query.
   */
  @PUT("sharelink")
  fun updateShareLink(@QueryMap params: Map<String, String>): Observable<ShareLinkEntityResponse>
}
