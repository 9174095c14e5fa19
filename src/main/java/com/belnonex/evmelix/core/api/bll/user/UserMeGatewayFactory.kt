/*
 * Declares the contract for a gateway that takes no arguments and yields a User.
 */
package com.belnonex.evmelix.core.api.bll.user

import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.core.api.dal.User

interface UserMeGatewayFactory {
    fun create(): Gateway<User>
}
