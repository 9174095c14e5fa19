/*
 * Static factory that builds an ErrorLogger, whose constructor is visible only inside this
 * package, from the given context, reporter and formatter.
 */
package app.download5;

import javax.inject.Provider;

import android.content.Context;

import app.errors4.ThrowableFormatter;
import app.messages.BuilderProvider;

public abstract class ErrorReporterFactory implements Provider {

    public static ErrorLogger createErrorReporter(Context context, BuilderProvider crashReporter, ThrowableFormatter appInfo) {
        return new ErrorLogger(context, crashReporter, appInfo);
    }
}
