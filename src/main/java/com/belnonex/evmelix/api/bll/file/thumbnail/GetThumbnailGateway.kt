/*
 * Gateway contract for fetching a file thumbnail as an Entity.
 */
package com.belnonex.evmelix.api.bll.file.thumbnail

import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway

interface GetThumbnailGateway<Entity> : Gateway<Entity>
