/*
 * Retrofit declaration of the four HTTP operations on external shares, all against the same
 * "share/external" path and told apart only by HTTP method. Each gateway in this package builds
 * this service from ApiClientWrapper.client and calls exactly one of these methods, wrapping the
 * reply in a DomainGatewayResult.
 */
package com.belnonex.evmelix.api.bll.external_share

import com.belnonex.evmelix.api.response.entity.ExternalShareEntityResponse

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface ExternalShareService {
    @GET("share/external")
    fun getExternalShares(): Single<List<ExternalShareEntityResponse>>

    /**
     * The body is form-encoded: id and type are always sent as fields, and each map entry is added
     * as one more field, so an empty map sends only those two.
     */
    @FormUrlEncoded
    @POST("share/external")
    fun createExternalShare(
            @Field("id") id: String,
            @Field("type") type: String,
            @FieldMap parameters: Map<String, String>
    ): Single<ExternalShareEntityResponse>

    /**
     * Unlike create, update puts every value in the URL query, and all four are required non-null
     * strings.
     */
    @PUT("share/external")
    fun updateExternalShare(
            @Query("id") id: String,
            @Query("type") type: String,
            @Query("password") password: String,
            @Query("label") label: String
    ): Single<ExternalShareEntityResponse>

    @DELETE("share/external")
    fun deleteExternalShare(
            @Query("id") id: String,
            @Query("type") type: String): Completable
}
