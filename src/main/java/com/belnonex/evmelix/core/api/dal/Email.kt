/*
 * Splits EmailRecipient entries into done and failed lists; plain class, so equality is by
 * identity.
 */
package com.belnonex.evmelix.core.api.dal

class Email(
    val done: List<EmailRecipient>,
    val failed: List<EmailRecipient>
)
