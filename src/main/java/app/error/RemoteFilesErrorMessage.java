/*
 * Maps RemoteFilesLoadingException, and any subclass, to the file_error string, and every other
 * Throwable, null included, to request_failed.
 */
package app.error;

import android.content.Context;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.views.filemanager.entity_view.gateway.remote.RemoteFilesLoadingException;

import app.lifecycle2.Transformer;

public class RemoteFilesErrorMessage implements Transformer {
    private final Context context;

    public RemoteFilesErrorMessage(Context context) {
        this.context = context;
    }

    @Override
    public Object transform(Object input) {
        // Input that is not a Throwable or null fails this cast before any message is chosen.
        return getMessage((Throwable) input);
    }

    public String getMessage(Throwable error) {
        return error instanceof RemoteFilesLoadingException
                ? context.getString(R.string.file_error)
                : context.getString(R.string.request_failed);
    }
}
