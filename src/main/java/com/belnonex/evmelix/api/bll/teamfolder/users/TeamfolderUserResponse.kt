/*
 * Declares an empty class with no properties, so its instances carry no data.
 */
package com.belnonex.evmelix.api.bll.teamfolder.users

class TeamfolderUserResponse
