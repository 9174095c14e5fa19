/*
 * Maps one action element, which Simple XML fills from its attributes through the annotated
 * backing fields.
 */
package com.belnonex.evmelix.api.bll.gardaro.get_gardaro_server

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root

@Root
data class Action @JvmOverloads constructor(
    @field:Attribute
    var ext: String = "",
    @field:Attribute
    var name: String = "",
    @field:Attribute
    var urlsrc: String = "",
    @field:Attribute(required = false)
    var default: Boolean = false
)
