/*
 * Shows messages through the notifier's request builder, always with the success state, and drops
 * a message repeated within one second. Strings, resource ids and consumed values all go through
 * post2, which runs show directly on the main thread or posts it to the main looper.
 */
package app.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.builder.RequestBuilderProvider;
import app.builder.UiState;
import app.lifecycle2.ValueConsumer;

public class ErrorNotifier implements ValueConsumer {
    /**
     * Static, so duplicate suppression spans every ErrorNotifier instance; it is read and written
     * only in show, which runs on the main thread.
     */
    private static String lastMessage = "";
    private static long lastShownTime = System.currentTimeMillis();
    private static final UiState state = UiState.success;
    private final Context context;
    private final RequestBuilderProvider notifier;

    ErrorNotifier(Context context, RequestBuilderProvider notifier) {
        this.context = context;
        this.notifier = notifier;
    }

    static void showOnMainThread(ErrorNotifier notifier, String message) {
        notifier.show(message);
    }

    private boolean isDuplicate(String message, long showTime) {
        // The same text sent at 0 ms and 999 ms shows once; sent again at 1000 ms it shows, since
        // the time updates only when a message is shown.
        return message.equals(lastMessage) && showTime - lastShownTime < 1000;
    }

    private void show(String message) {
        long showTime = System.currentTimeMillis();
        if (!isDuplicate(message, showTime)) {
            this.notifier.builder().message(message).state(state).context(this.context).show();
            lastShownTime = showTime;
            lastMessage = message;
        }
    }

    @Override
    public void accept(Object value) {
        // The consumed value must be a String, or the cast throws.
        post2((String) value);
    }

    public void showResource(int messageResourceId) {
        post2(this.context.getString(messageResourceId));
    }

    public void post2(String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(message);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ErrorNotifier.showOnMainThread(ErrorNotifier.this, message);
                }
            });
        }
    }
}
