/*
 * Turns the current-user gateway call into a stream of the user's account value, with a new
 * gateway built from the given API client on each load call.
 */
package com.belnonex.evmelix.dal.userinfo

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.core.api.bll.user.UserMeGatewayFactoryImpl
import io.reactivex.Observable

class UserMeLoader(private val apiClientWrapper: ApiClientWrapper) {
    fun load(): Observable<String> =
        UserMeGatewayFactoryImpl(apiClientWrapper).create()
            .execute()
            .flatMap { result ->
                val user = result.result
                // A result without a user becomes an error carrying the result's error.
                if (user == null) {
                    Observable.error<String>(result.error)
                } else {
                    Observable.just(user.account)
                }
            }
}
