/*
 * Shows a short message built by the injected MessageBuilderFactory, switching to the main looper
 * first when called from another thread. It drops a repeat of the same text within one second. The
 * last text and time are static, so the check spans every instance, and they are read and written
 * only in showMessage, on the main thread.
 */
package com.belnonex.evmelix.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belnonex.evmelix.core.interfaces.actions.ParamAction;
import com.belnonex.evmelix.core.message.Duration;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;

import javax.inject.Inject;

public class DisplayMessageOnUIThreadAction implements ParamAction<String> {
    private final static Duration DEFAULT_DURATION = Duration.SHORT;

    private final static long DUPLICATE_DELAY = 1000;// milliseconds

    private final Context context;
    private final MessageBuilderFactory messageBuilderFactory;

    private static String lastMessage = "";
    /**
     * Starts at class-load time, so the empty text is also suppressed during the first second.
     */
    private static long lastTime = System.currentTimeMillis();


    @Inject
    DisplayMessageOnUIThreadAction(Context context, @SnackBarMessage MessageBuilderFactory messageBuilderFactory) {
        this.context = context;
        this.messageBuilderFactory = messageBuilderFactory;
    }

    @Override
    public void execute(final String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showMessage(message);
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showMessage(message);
                }
            });
        }
    }

    public void execute(int resId) {
        execute(context.getString(resId));
    }

    private void showMessage(String message) {
        long messageTime = System.currentTimeMillis();
        // Example: the same text at 1000 ms and at 1500 ms is shown once. A suppressed call does
        // not move lastTime, so the same text at 2100 ms is shown again.
        if (isMessageDuplicateLast(message, messageTime)) {
            return;
        }
        messageBuilderFactory.create().setText(message).setDuration(DEFAULT_DURATION).build(context).show();
        lastTime = messageTime;
        lastMessage = message;
    }

    private boolean isMessageDuplicateLast(String message, long messageTime) {
        return message.equals(lastMessage) && messageTime - lastTime < DUPLICATE_DELAY;

    }
}
