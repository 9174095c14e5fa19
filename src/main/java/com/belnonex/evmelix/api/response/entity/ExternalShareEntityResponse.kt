/*
 * Data class whose fields are all nullable vars, so an instance can be changed after construction.
 */
package com.belnonex.evmelix.api.response.entity

data class ExternalShareEntityResponse(
        var id: String?,
        var label: String?,
        var type: String?,
        var status: String?,
        var password: String?,
        var has_password: Boolean?,
        var writable: Boolean?,
        var created: String?
)
