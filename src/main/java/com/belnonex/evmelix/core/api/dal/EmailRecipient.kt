/*
 * Wraps one recipient address string; as a data class, equal addresses compare equal.
 */
package com.belnonex.evmelix.core.api.dal

data class EmailRecipient(val recipientEmail: String)
