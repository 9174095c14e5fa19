/*
 * Maps every Throwable to the one invalid_access_data string, ignoring the error's type and
 * message.
 */
package app.error;

import android.content.Context;

import com.belnonex.evmelix.R;

import app.lifecycle2.Transformer;

public class FallbackErrorMessage implements Transformer {
    private final Context context;

    public FallbackErrorMessage(Context context) {
        this.context = context;
    }

    @Override
    public Object transform(Object input) {
        // Input that is not a Throwable fails the cast; null passes and still yields the string.
        return getMessage((Throwable) input);
    }

    public String getMessage(Throwable error) {
        return context.getString(R.string.invalid_access_data);
    }
}
