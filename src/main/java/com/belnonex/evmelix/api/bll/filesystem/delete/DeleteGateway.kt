/*
 * Contract type for gateways that delete remote filesystem entries.
 */
package com.belnonex.evmelix.api.bll.filesystem.delete

import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway

interface DeleteGateway<Entity> : Gateway<Entity>
