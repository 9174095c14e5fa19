/*
 * Declares an empty class with no properties, constructor arguments or members.
 */
package com.belnonex.evmelix.api.bll.teamfolder.get

class GetTeamfolderResponse
