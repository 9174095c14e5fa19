package app.common;

import android.content.Context;

import app.builder.RequestBuilderProvider;

public abstract class ToastPresenterFactory implements Ap.e_2 {
    /**
     * Each call returns a new notifier. All notifiers share duplicate-suppression state.
     */
    public static ErrorNotifier create(Context context, RequestBuilderProvider notifier) {
        return new ErrorNotifier(context, notifier);
    }
}
