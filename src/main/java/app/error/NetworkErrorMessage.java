/*
 * Turns an error into a user message. A NoInternetConnectionException gets the connection-check
 * string, and anything else is handed to the injected fallback Transformer, so mappers can be
 * chained.
 */
package app.error;

import android.content.Context;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.domain.network.exception.NoInternetConnectionException;

import app.lifecycle2.Transformer;

public class NetworkErrorMessage implements Transformer {
    private final Context context;
    private final Transformer fallbackMapper;

    public NetworkErrorMessage(Context context, Transformer fallbackMapper) {
        this.context = context;
        this.fallbackMapper = fallbackMapper;
    }

    @Override
    public Object transform(Object input) {
        return getMessage((Throwable) input);
    }

    public String getMessage(Throwable error) {
        // The fallback's result is cast to String and throws ClassCastException if it is anything
        // else; null input also goes to the fallback, since instanceof is false for it.
        return error instanceof NoInternetConnectionException
                ? context.getString(R.string.check_yout_connection)
                : (String) fallbackMapper.transform(error);
    }
}
