/*
 * Declares the gateway contract for creating a remote file.
 */
package com.belnonex.evmelix.api.bll.file.create

import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway

interface CreateFileGateway<Entity> : Gateway<Entity>
