/*
 * Marks gateways whose result is a list of found entities.
 */
package com.belnonex.evmelix.api.bll.search

import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway

interface SearchGateway<Entity> : Gateway<List<Entity>>
