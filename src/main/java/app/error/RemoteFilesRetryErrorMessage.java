/*
 * Uses the same two-way split as the remote files mapper, but gives the retry prompt for
 * RemoteFilesLoadingException; other errors, and null, get request_failed.
 */
package app.error;

import android.content.Context;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.views.filemanager.entity_view.gateway.remote.RemoteFilesLoadingException;

import app.lifecycle2.Transformer;

public class RemoteFilesRetryErrorMessage implements Transformer {
    private final Context context;

    public RemoteFilesRetryErrorMessage(Context context) {
        this.context = context;
    }

    @Override
    public Object transform(Object input) {
        // Non-Throwable input fails the cast before the instanceof test runs.
        return getMessage((Throwable) input);
    }

    public String getMessage(Throwable error) {
        return error instanceof RemoteFilesLoadingException
                ? context.getString(R.string.prompt_retry_request)
                : context.getString(R.string.request_failed);
    }
}
