package app.messages;

import android.app.Activity;

import javax.inject.Inject;

import app.builder.RequestBuilderProvider;
import app.builder.UiState;
import app.lifecycle2.Releasable;

/**
 * Builds each message with a fresh RequestBuilder and shows it at once.
 */
public class MessagePresenterImpl implements MessagePresenter {
    private final RequestBuilderProvider messageFactory;

    @Inject
    public MessagePresenterImpl(RequestBuilderProvider messageFactory) {
        this.messageFactory = messageFactory;
    }

    @Override
    public void showResource(Activity activity, int messageRes) {
        messageFactory.create().setText(messageRes).build(activity).show();
    }

    @Override
    public void showWithAction(Activity activity, int messageRes, UiState duration, int actionRes, Releasable action) {
        messageFactory.create()
                .setText(messageRes)
                .setDuration(duration)
                .setAction(activity.getString(actionRes), action)
                .build(activity)
                .show();
    }
}
