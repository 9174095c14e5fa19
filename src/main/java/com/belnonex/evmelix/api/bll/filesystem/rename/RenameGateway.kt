/*
 * Contract type for gateways that rename one remote entry.
 */
package com.belnonex.evmelix.api.bll.filesystem.rename

import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway

interface RenameGateway<Entity> : Gateway<Entity>
