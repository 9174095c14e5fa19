/*
 * Fluent contract for setting a message's text, duration, action and dismiss callback; each setter
 * returns the builder, and build turns it into a Message.
 */
package com.belnonex.evmelix.core.message;

import android.content.Context;

import com.belnonex.evmelix.core.interfaces.actions.Action;

public interface MessageBuilder {

    MessageBuilder setText(int stringId);

    MessageBuilder setText(String string);

    MessageBuilder setDuration(Duration duration);

    MessageBuilder setAction(String actionText, Action action);

    MessageBuilder setOnDismissAction(Action action);

    Message build(Context context);
}
