package activityresult;

import android.content.Context;
import android.content.Intent;

import app.result.ActivityResultHandler;

import java.util.Arrays;
import java.util.List;

/**
 * Offers a result to each handler in order and stops at the first one that takes it.
 */
public class CompositeActivityResultHandler implements ActivityResultHandler {
    private final List<ActivityResultHandler> handlers;

    public CompositeActivityResultHandler(ActivityResultHandler... handlers) {
        this.handlers = Arrays.asList(handlers);
    }

    @Override
    public boolean handle(Context context, int requestCode, int resultCode, Intent data) {
        for (ActivityResultHandler handler : handlers) {
            if (handler.handle(context, requestCode, resultCode, data)) {
                return true;
            }
        }
        return false;
    }
}
