/*
 * Shows a bottom toast with a localized message whenever a loading error is reported, and does
 * nothing on completion. Its context, message builder factory and error localizer are injected.
 * onErrorLoading posts its work to the main thread, so it can be called from any thread.
 */
package com.belnonex.evmelix.loading.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belnonex.evmelix.api.error_localizer.LocalizedErrorMessageFactory;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.upload.interfaces.ProgressDisplayViewControllerListener;
import com.belnonex.evmelix.message.BottomToastMessage;

import javax.inject.Inject;

public class ProgressDisplayViewControllerErrorListener
    implements ProgressDisplayViewControllerListener {
    private final Context context;
    private final MessageBuilderFactory messageBuilderFactory;
    private final LocalizedErrorMessageFactory localizedErrorMessageFactory;

    @Inject
    ProgressDisplayViewControllerErrorListener(Context context,
                                               @BottomToastMessage MessageBuilderFactory messageBuilderFactory,
                                               LocalizedErrorMessageFactory localizedErrorMessageFactory
    ) {
        this.context = context;
        this.messageBuilderFactory = messageBuilderFactory;
        this.localizedErrorMessageFactory = localizedErrorMessageFactory;
    }

    @Override
    public void onErrorLoading(Throwable t) {
        // The error may arrive on a worker thread, but the toast must be built and shown on the
        // main looper. Because the work is posted, the message appears after the current
        // main-thread work rather than during this call.
        new Handler(Looper.getMainLooper()).post(() -> {
            messageBuilderFactory.create()
                    .setText(localizedErrorMessageFactory.getLocalizedMessage(t))
                    .build(context)
                    .show();
        });
    }

    @Override
    public void onLoadingComplete() {
        //do nothing
    }
}
