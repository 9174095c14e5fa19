/*
 * Marks gateways that fetch a file URL, adding nothing to Gateway.
 */
package com.belnonex.evmelix.api.bll.file.get_file_url

import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway

interface GetFileUrlGateway<Entity> : Gateway<Entity>
