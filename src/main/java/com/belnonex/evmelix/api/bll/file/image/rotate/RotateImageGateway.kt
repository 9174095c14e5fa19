/*
 * Marks gateways that rotate an image, adding nothing to Gateway.
 */
package com.belnonex.evmelix.api.bll.file.image.rotate

import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway

interface RotateImageGateway<Entity> : Gateway<Entity>
