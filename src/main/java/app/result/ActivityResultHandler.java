package app.result;

import android.content.Context;
import android.content.Intent;

/**
 * Handles Android Intent-based activity results.
 * <p>
 * If a handler can process the result, it consumes it and reports so.
 */
public interface ActivityResultHandler {

    /**
     * Handle a result coming from an activity.
     *
     * @param intentContext the context the result is handled in
     * @param requestCode   the request code of the result
     * @param resultCode    the resultCode returned from the activity
     * @param data          the returned Intent
     * @return true if this handler consumed the result, false otherwise
     */
    boolean handle(
            Context intentContext,
            int requestCode,
            int resultCode,
            Intent data
    );
}
