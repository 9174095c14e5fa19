/*
 * Creates ErrorNotifier instances; sharing its package lets it reach the package-private
 * constructor.
 */
package app.common;

import dagger.internal.Factory;
import android.content.Context;

import app.builder.RequestBuilderProvider;

public abstract class ToastPresenterFactory implements Factory {
    public static ErrorNotifier create(Context context, RequestBuilderProvider notifier) {
        return new ErrorNotifier(context, notifier);
    }
}
