/*
 * Marker type shared by the full and light directory-fetch gateways.
 */
package com.belnonex.evmelix.api.bll.directory.get

import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway

interface GetDirectoryGateway<Entity> : Gateway<Entity>
