/*
 * Marks gateways that create share links, typed by their result entity.
 */
package com.belnonex.evmelix.api.bll.sharelink.create

import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway

interface CreateShareLinkGateway<Entity> : Gateway<Entity>
