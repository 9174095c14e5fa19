/*
 * Maps SearchFilesLoadingException and its subclasses to the retry-search prompt, and every other
 * error to request_failed.
 */
package app.error;

import android.content.Context;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.api.bll.search.SearchFilesLoadingException;

import app.lifecycle2.Transformer;

public class SearchErrorMessage implements Transformer {
    private final Context context;

    public SearchErrorMessage(Context context) {
        this.context = context;
    }

    @Override
    public Object transform(Object input) {
        // The cast fails for non-Throwable input; null passes and falls through to request_failed.
        return getMessage((Throwable) input);
    }

    public String getMessage(Throwable error) {
        return error instanceof SearchFilesLoadingException
                ? context.getString(R.string.prompt_retry_search)
                : context.getString(R.string.request_failed);
    }
}
