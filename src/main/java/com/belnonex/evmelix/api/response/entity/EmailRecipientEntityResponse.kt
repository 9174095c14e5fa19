/*
 * Data class wrapping a single nullable recipient string named to.
 */
package com.belnonex.evmelix.api.response.entity

data class EmailRecipientEntityResponse(
        val to: String?
)
