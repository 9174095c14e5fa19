/*
 * Typed marker for gateways that deliver EXIF metadata, adding nothing to Gateway.
 */
package com.belnonex.evmelix.api.bll.meta.exif

import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway

interface GetExifMetadataGateway<Entity> : Gateway<Entity>
