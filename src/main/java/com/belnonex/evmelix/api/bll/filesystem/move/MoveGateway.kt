/*
 * Contract type for gateways that move remote filesystem entries.
 */
package com.belnonex.evmelix.api.bll.filesystem.move

import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway

interface MoveGateway<Entity> : Gateway<Entity>
