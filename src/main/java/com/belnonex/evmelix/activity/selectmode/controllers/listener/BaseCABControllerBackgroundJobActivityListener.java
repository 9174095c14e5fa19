/*
 * Background job listener that ignores progress and success and, on failure, shows a five-second
 * message with the error text and an action that opens the app settings. The message is shown only
 * between onStart and onStop, which set and clear the held context.
 */
package com.belnonex.evmelix.activity.selectmode.controllers.listener;

import android.content.Context;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.background.jobs.BaseBackgroundJob;
import com.belnonex.evmelix.core.background.jobs.interfaces.BackgroundJobActivityListener;
import app.permissions.AppSettingsOpener;
import com.belnonex.evmelix.core.message.Duration;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;

public class BaseCABControllerBackgroundJobActivityListener implements BackgroundJobActivityListener {

    private final MessageBuilderFactory messageBuilderFactory;
    private final Duration importantMessageDuration = new Duration.Seconds(5);
    /**
     * Null before onStart and after onStop.
     */
    private Context context;

    public BaseCABControllerBackgroundJobActivityListener(MessageBuilderFactory messageBuilderFactory) {
        this.messageBuilderFactory = messageBuilderFactory;
    }

    @Override
    public void onJobProgressChanged(BaseBackgroundJob job) {
        //do nothing
    }

    @Override
    public void onJobProgressChanged(BaseBackgroundJob job, long progress, long total) {
        //do nothing
    }

    @Override
    public void onJobSuccess(BaseBackgroundJob job) {
        //do nothing
    }

    @Override
    public void onJobFail(BaseBackgroundJob job, Throwable error) {
        // A failure reported while no context is held is dropped, not queued for later.
        if (context != null) {
            // The text is the throwable's message, which can be null; a new AppSettingsOpener
            // bound to the current context is built here, and its release runs when the action is
            // tapped.
            messageBuilderFactory.create().setText(error.getMessage()).setDuration(importantMessageDuration)
                    .setAction(context.getString(R.string.open_settings), new AppSettingsOpener(context)::release)
                    .build(context).show();
        }
    }

    public void onStart(Context context) {
        this.context = context;
    }

    public void onStop() {
        this.context = null;
    }
}
