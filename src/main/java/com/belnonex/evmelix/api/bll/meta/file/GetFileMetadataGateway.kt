/*
 * Typed marker for gateways that deliver general file metadata, adding nothing to Gateway.
 */
package com.belnonex.evmelix.api.bll.meta.file

import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway

interface GetFileMetadataGateway<Entity> : Gateway<Entity>
