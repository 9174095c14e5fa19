/*
 * Adds no members; it only names the Gateway for team folder user lookups.
 */
package com.belnonex.evmelix.api.bll.teamfolder.users

import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway

interface GetTeamfolderUsersGateway<Entity> : Gateway<Entity>
