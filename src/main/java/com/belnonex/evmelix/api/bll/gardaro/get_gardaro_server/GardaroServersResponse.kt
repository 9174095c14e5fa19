/*
 * Top-level result of parsing a wopidiscovery document, holding its single required net-zone
 * element.
 */
package com.belnonex.evmelix.api.bll.gardaro.get_gardaro_server

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "wopidiscovery")
data class GardaroServersResponse(
    @field:Element(name = "net-zone")
    var netzone: Netzone? = null
)
