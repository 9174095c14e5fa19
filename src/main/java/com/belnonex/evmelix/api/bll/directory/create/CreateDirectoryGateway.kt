/*
 * Marker type: a Gateway of Entity with no members of its own.
 */
package com.belnonex.evmelix.api.bll.directory.create

import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway

interface CreateDirectoryGateway<Entity> : Gateway<Entity>
