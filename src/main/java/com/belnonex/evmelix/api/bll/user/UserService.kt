/*
 * Declares the Retrofit GET for the current user, asking only for listed fields.
 */
package com.belnonex.evmelix.api.bll.user

import io.reactivex.Observable
import retrofit2.http.GET

interface UserService {

    @GET("user/me?fields=account,alias,descr,email,encrypted,home,is_admin,is_owner")
    fun user(): Observable<UserResponse>
}
