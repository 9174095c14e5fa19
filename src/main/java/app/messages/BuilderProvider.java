package app.messages;

import app.builder.RequestBuilderProvider;

/**
 * Hands out the message builder and the navigator that shows the built messages.
 */
public interface BuilderProvider {
    RequestBuilderProvider getBuilder();

    default RequestBuilderProvider getMessageFactory() {
        return getBuilder();
    }

    Navigator<Throwable> getNavigator();
}
