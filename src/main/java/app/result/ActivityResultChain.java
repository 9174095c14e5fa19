package app.result;

import android.content.Context;
import android.content.Intent;

import java.util.Arrays;
import java.util.List;

/**
 * Executes registered ActivityResultHandlers in order and makes sure the result
 * is handled only once.
 */
public class ActivityResultChain implements ActivityResultHandler {

    /**
     * Arrays.asList wraps the varargs array in a fixed-size list; order of the arguments is the
     * order handlers are asked.
     */
    private final List<ActivityResultHandler> handlers;

    public ActivityResultChain(ActivityResultHandler... handlers) {
        this.handlers = Arrays.asList(handlers);
    }

    @Override
    public boolean handle(
            Context intentContext,
            int requestCode,
            int resultCode,
            Intent data
    ) {
        // Stops at the first handler returning true, so later handlers never see a consumed
        // result; with no handlers it returns false.
        for (ActivityResultHandler handler : handlers) {
            if (handler.handle(intentContext, requestCode, resultCode, data)) {
                // Result has been consumed, no need to trigger the remaining listeners
                return true;
            }
        }

        // Nobody handled the result
        return false;
    }
}
