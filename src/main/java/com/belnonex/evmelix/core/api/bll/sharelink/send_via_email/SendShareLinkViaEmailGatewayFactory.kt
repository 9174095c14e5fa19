/*
 * Declares the contract for a gateway that emails a share link, chosen by share id, to a list of
 * addresses with a message.
 */
package com.belnonex.evmelix.core.api.bll.sharelink.send_via_email

import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.core.api.dal.Email

interface SendShareLinkViaEmailGatewayFactory {

    fun create(shareId: String, addresses: List<String>, message: String): Gateway<Email>
}
