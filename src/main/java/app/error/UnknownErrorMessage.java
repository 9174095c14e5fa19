/*
 * Ignores the error and always yields the unknown_error string, resolved from the stored context
 * on each call.
 */
package app.error;

import android.content.Context;

import com.belnonex.evmelix.R;

import app.lifecycle2.Transformer;

public class UnknownErrorMessage implements Transformer {
    private final Context context;

    public UnknownErrorMessage(Context context) {
        this.context = context;
    }

    @Override
    public Object transform(Object input) {
        // The cast throws for any input that is neither a Throwable nor null.
        return getMessage((Throwable) input);
    }

    public String getMessage(Throwable error) {
        return context.getString(R.string.unknown_error);
    }
}
