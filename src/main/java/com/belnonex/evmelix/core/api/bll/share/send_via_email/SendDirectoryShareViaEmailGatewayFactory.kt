/*
 * Declares how to build a gateway that emails one share to several addresses with a message.
 */
package com.belnonex.evmelix.core.api.bll.share.send_via_email

import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.core.api.dal.Email

interface SendDirectoryShareViaEmailGatewayFactory {
    fun create(shareId: String, addresses: List<String>, message: String): Gateway<Email>
}
