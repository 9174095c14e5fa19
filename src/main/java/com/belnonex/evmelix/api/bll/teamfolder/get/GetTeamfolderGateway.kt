/*
 * Adds no members; it only names the Gateway for single team folder lookups.
 */
package com.belnonex.evmelix.api.bll.teamfolder.get

import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway

interface GetTeamfolderGateway<Entity> : Gateway<Entity>
