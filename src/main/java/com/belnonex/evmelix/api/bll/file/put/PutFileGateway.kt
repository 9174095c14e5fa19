/*
 * Gateway contract for uploading a file, producing an Entity result.
 */
package com.belnonex.evmelix.api.bll.file.put

import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway

interface PutFileGateway<Entity> : Gateway<Entity>
