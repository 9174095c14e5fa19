/*
 * Declares the gateway contract for inflating a remote archive.
 */
package com.belnonex.evmelix.api.bll.file.archive.inflate

import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway

interface InflateArchiveGateway<Entity> : Gateway<Entity>
