/*
 * Marker interface narrowing the generic Gateway to share creation, adding no members.
 */
package com.belnonex.evmelix.api.bll.share.create

import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway

interface CreateShareGateway<Entity> : Gateway<Entity>
