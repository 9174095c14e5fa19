/*
 * Declares the Retrofit endpoints for team folders, each returning an RxJava Observable of the
 * decoded body. getTeamfolder and getTaltafen share one path.
 */
package com.belnonex.evmelix.api.bll.teamfolder

import com.belnonex.evmelix.api.bll.teamfolder.get.GetTeamfolderResponse
import com.belnonex.evmelix.api.bll.teamfolder.users.TeamfolderUserResponse

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

interface TeamfolderService {

    /**
     * Retrofit leaves out any query parameter whose value is null.
     */
    @GET("teamfolder")
    fun getTeamfolder(@Query("pid") pid: String?,
                      @Query("path") path: String?): Observable<GetTeamfolderResponse>

    @GET("teamfolder/users")
    fun getTeamfolderUsers(@Query("pid") pid: String?,
                           @Query("path") path: String?): Observable<List<TeamfolderUserResponse>>

    /**
     * Same path as getTeamfolder but with no query parameters, and the body is decoded as a list.
     */
    @GET("teamfolder")
    fun getTaltafen(): Observable<List<GetTeamfolderResponse>>

}
