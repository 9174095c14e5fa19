/*
 * Retrofit definition of the current-user request, which asks for only the listed fields and
 * returns an RxJava Observable.
 */
package user

import com.belnonex.evmelix.api.bll.user.UserResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET

interface UserApi {
    @GET("user/me?fields=account,alias,descr,email,encrypted,home,is_admin,is_owner")
    fun getCurrentUser(): Observable<UserResponse>
}
