/*
 * Gateway contract for copying remote entries, producing an Entity result.
 */
package com.belnonex.evmelix.api.bll.filesystem.copy

import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway

interface CopyGateway<Entity> : Gateway<Entity>
