package user

import com.belnonex.evmelix.api.bll.user.UserResponse
import qq.s_2
import st.f_2

interface UserApi {
    /**
     * Requests only the listed user fields, so any other field of UserResponse stays unset.
     */
    @f_2("user/me?fields=account,alias,descr,email,encrypted,home,is_admin,is_owner")
    fun getCurrentUser(): s_2<UserResponse>
}
