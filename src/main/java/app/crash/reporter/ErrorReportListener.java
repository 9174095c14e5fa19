/*
 * Progress listener that reacts only to errors: onError builds a report through the injected
 * provider, carrying the throwable's message, a shared state object and an action that opens app
 * settings. The Context needed for that is supplied by attach and cleared by detach.
 */
package app.crash.reporter;

import com.belnonex.evmelix.R;
import app.access.BackgroundJob;
import app.logging.ProgressListener;

import android.content.Context;

import app.builder.RequestBuilderProvider;
import app.builder.UiState;
import app.permissions.AppSettingsOpener;

public class ErrorReportListener implements ProgressListener {
    private final RequestBuilderProvider reporter;
    private Context context;
    /**
     * One state instance is reused for every report this listener shows.
     */
    private final UiState recentErrors = new UiState.Progress(5);

    public ErrorReportListener(RequestBuilderProvider reporter) {
        this.reporter = reporter;
    }

    @Override
    public void onStart(BackgroundJob job) {
        // do nothing
    }

    @Override
    public void onProgress(BackgroundJob job, long progress, long total) {
        // do nothing
    }

    @Override
    public void onError(BackgroundJob job, Throwable throwable) {
        // Errors arriving before attach or after detach are dropped, not queued.
        if (context != null) {
            reporter.create()
                    .message(throwable.getMessage())
                    .state(recentErrors)
                    // string resource of the action label
                    .action(context.getString(R.string.open_settings), new AppSettingsOpener(context))
                    .context(context)
                    .show();
        }
    }

    @Override
    public void onComplete(BackgroundJob job) {
        // do nothing
    }

    public void attach(Context context){
        this.context = context;
    }

    public void detach(){
        this.context = null;
    }
}
