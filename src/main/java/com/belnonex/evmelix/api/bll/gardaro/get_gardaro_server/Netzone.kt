/*
 * Maps a net-zone element that holds its app children inline, and strict = false lets unknown
 * elements and attributes pass without error.
 */
package com.belnonex.evmelix.api.bll.gardaro.get_gardaro_server

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "net-zone", strict = false)
data class Netzone @JvmOverloads constructor(
    @field:ElementList(inline = true)
    var app: MutableList<App> = mutableListOf(),
    @field:Attribute(required = false)
    var name: String = ""
)
