/*
 * Turns a Throwable into a user-facing message string. Three known domain exceptions map to fixed
 * string resources read through the Android Context. Any other error goes to the injected
 * ThrowableFormatter.
 */
package errorhandling;

import app.errors4.ThrowableFormatter;

import app.lifecycle2.Transformer;

import android.content.Context;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.domain.exception.CanNotDeleteFileException;
import com.belnonex.evmelix.domain.exception.UploadFileException;
import com.belnonex.evmelix.domain.network.exception.NoInternetConnectionException;

public class ErrorMessageMapper implements Transformer {
    private final Context context;
    private final ThrowableFormatter fallbackMapper;

    public ErrorMessageMapper(Context context, ThrowableFormatter throwableFormatter) {
        this.context = context;
        fallbackMapper = throwableFormatter;
    }

    @Override
    public Object transform(Object error) {
        // The cast is unchecked, so a non-Throwable argument throws ClassCastException; null
        // passes the cast, matches no instanceof test and reaches the fallback formatter.
        return getErrorMessage((Throwable) error);
    }

    /**
     * The checks run in order and the first instanceof match wins; the formatter sees only
     * unmatched errors.
     */
    public String getErrorMessage(Throwable error) {
        if (error instanceof NoInternetConnectionException) {
            return context.getString(R.string.errors_no_internet_connection_error_message);
        }
        if (error instanceof UploadFileException) {
            return context.getString(R.string.upload_file_error);
        }
        if (error instanceof CanNotDeleteFileException) {
            return context.getString(R.string.can_not_delete_file_error);
        }
        return fallbackMapper.format(error);
    }
}
