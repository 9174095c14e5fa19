/*
 * Declares the Retrofit endpoints for listing, reading, creating, updating and deleting shares,
 * with RxJava return types.
 */
package share

import com.belnonex.evmelix.api.bll.share.delete.DeleteShareResponse
import com.belnonex.evmelix.api.response.entity.ShareEntityResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import sharing.DeleteShareDescriptor
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ShareApi {

    @GET("share")
    fun getShares(@Query("fields") fields : String): Observable<List<ShareEntityResponse>>

    /**
     * Every map entry is sent as a URL query parameter rather than in a request body.
     */
    @PUT("share")
    fun updateShare(@QueryMap params: Map<String,String>):
            Observable<ShareEntityResponse>

    /**
     * Uses the same path as getShares; the id query selects one share, so a single entity comes
     * back.
     */
    @GET("share")
    fun getShareById(@Query("id") linkId : String, @Query("fields") fields: String): Observable<ShareEntityResponse>

    /**
     * Sends pid, path and every entry of parameters as form fields in the POST body.
     */
    @FormUrlEncoded
    @POST("share")
    fun createShare(@Field("pid") pid: String?,
                    @Field("path") path: String?,
                    @FieldMap parameters: Map<String?, String?>
    ): Observable<ShareEntityResponse>

    /**
     * The descriptor list is sent as the request body, and the Single emits the response list
     * once.
     */
    @POST("share/delete")
    fun deleteShares(@Body descriptors: MutableList<DeleteShareDescriptor>?)
            : Single<List<DeleteShareResponse>>
}
