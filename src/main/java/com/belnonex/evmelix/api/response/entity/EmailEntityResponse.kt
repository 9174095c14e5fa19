/*
 * Splits recipients into done and failed lists, either of which may be null.
 */
package com.belnonex.evmelix.api.response.entity

data class EmailEntityResponse(
        val done: List<EmailRecipientEntityResponse>?,
        val failed: List<EmailRecipientEntityResponse>?
)
