/*
 * Turns an error into a message and hands it on. onError formats the throwable, builds an
 * ErrorMessage through the reporter's builder with the stored context, and passes the message and
 * the throwable to the reporter's navigator. Completion needs no action.
 */
package app.download5;

import android.content.Context;

import app.builder.ErrorMessage;
import app.errors4.ThrowableFormatter;
import app.listeners2.ErrorCallback;
import app.messages.BuilderProvider;

public class ErrorLogger implements ErrorCallback {

    private final ThrowableFormatter appInfo;

    private final Context context;

    private final BuilderProvider crashReporter;

    /**
     * Package-private, so code outside this package creates it through ErrorReporterFactory.
     */
    ErrorLogger(Context context, BuilderProvider crashReporter, ThrowableFormatter appInfo) {
        this.context = context;
        this.crashReporter = crashReporter;
        this.appInfo = appInfo;
    }

    @Override
    public void onError(Throwable throwable) {
        ErrorMessage error = crashReporter.getBuilder()
                .create()
                .setText(appInfo.format(throwable))
                .build(context);
        crashReporter.getNavigator().navigate(error, throwable);
    }

    @Override
    public void onDone() {
    }
}
