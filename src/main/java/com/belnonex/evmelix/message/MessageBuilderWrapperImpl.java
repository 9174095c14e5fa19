/*
 * Builds and shows messages through the injected MessageBuilderFactory, which carries the
 * SnackBarMessage qualifier. The resource-id overloads resolve their text with context.getString
 * and delegate to the text overloads. Every message therefore ends in one of two builder chains:
 * plain text, or text with a duration and an action.
 */
package com.belnonex.evmelix.message;

import android.content.Context;

import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.core.message.Duration;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;

import javax.inject.Inject;

public class MessageBuilderWrapperImpl implements MessageBuilderWrapper {

    private final MessageBuilderFactory messageBuilderFactory;

    @Inject
    public MessageBuilderWrapperImpl(@SnackBarMessage MessageBuilderFactory messageBuilderFactory) {
        this.messageBuilderFactory = messageBuilderFactory;
    }

    @Override
    public void showMessage(Context context, int messageId) {
        showMessage(context, context.getString(messageId));
    }

    @Override
    public void showMessage(Context context, String text) {
        // A new builder is created for every message, so no settings carry over between calls.
        messageBuilderFactory.create()
                .setText(text)
                .build(context)
                .show();
    }

    @Override
    public void showMessage(Context context, int messageId, Duration duration, int textForActionResourceId, Action action) {
        showMessage(context, context.getString(messageId), duration, textForActionResourceId, action);
    }

    @Override
    public void showMessage(Context context, String text, Duration duration, int textForActionResourceId, Action action) {
        // The action label is resolved before building. An invalid resource id throws here, before
        // anything is shown.
        String textForAction = context.getString(textForActionResourceId);
        messageBuilderFactory.create()
                .setText(text)
                .setDuration(duration)
                .setAction(textForAction, action)
                .build(context)
                .show();
    }
}
