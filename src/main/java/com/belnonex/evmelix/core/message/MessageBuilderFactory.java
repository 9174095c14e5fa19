/*
 * Produces a MessageBuilder; the snackbar and toast factories here return a new builder on every
 * call.
 */
package com.belnonex.evmelix.core.message;

public interface MessageBuilderFactory {

    MessageBuilder create();
}
