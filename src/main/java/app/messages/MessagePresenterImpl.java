/*
 * Each show call asks the injected provider for a builder, sets the text and, in the fuller form,
 * the duration and action, then builds against the given context and shows the result. The
 * resource form resolves its string and reuses the plain-text path.
 */
package app.messages;

import android.content.Context;

import app.builder.RequestBuilderProvider;
import app.builder.UiState;
import app.lifecycle2.Releasable;

import javax.inject.Inject;

/**
 * Builds each message with the injected message builder and shows it at once.
 */
public class MessagePresenterImpl implements MessagePresenter {
    private final RequestBuilderProvider messageBuilderFactory;

    @Inject
    public MessagePresenterImpl(RequestBuilderProvider messageBuilderFactory) {
        this.messageBuilderFactory = messageBuilderFactory;
    }

    @Override
    public void showMessage(Context context, int textRes) {
        showMessage(context, context.getString(textRes));
    }

    @Override
    public void showMessage(Context context, String text) {
        // Only the text is set here; duration and action stay as the builder leaves them.
        messageBuilderFactory.create()
                .setText(text)
                .build(context)
                .show();
    }

    @Override
    public void showMessage(Context context, String text, UiState duration, int actionTextRes, Releasable action) {
        // The action label is resolved before anything is built.
        String actionText = context.getString(actionTextRes);
        messageBuilderFactory.create()
                .setText(text)
                .setDuration(duration)
                .setAction(actionText, action)
                .build(context)
                .show();
    }
}
