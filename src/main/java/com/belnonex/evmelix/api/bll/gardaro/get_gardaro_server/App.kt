/*
 * Maps an app element whose action children sit directly inside it, with each one read into an
 * Action.
 */
package com.belnonex.evmelix.api.bll.gardaro.get_gardaro_server

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root
data class App @JvmOverloads constructor(
    @field:ElementList(inline = true)
    var action: MutableList<Action> = mutableListOf(),
    @field:Attribute(required = false)
    var favIconUrl: String = "",
    @field:Attribute(required = false)
    var name: String = ""
)
