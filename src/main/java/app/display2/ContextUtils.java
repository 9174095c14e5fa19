/*
 * Static helpers that find the Activity behind a Context by unwrapping ContextWrapper layers, and
 * that check whether an Activity is finishing.
 */
package app.display2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public abstract class ContextUtils {

    public static Activity getActivity(Context context) {
        // Returns null when the chain holds no Activity. For example, an application context's
        // base context is not a wrapper, so the search stops there.
        return (Activity) findContextOfType(context, Activity.class);
    }

    // Walks down the ContextWrapper chain until a context of the given type is found.
    public static Object findContextOfType(Context context, Class cls) {
        return cls.isInstance(context)
                ? cls.cast(context)
                : context instanceof ContextWrapper
                ? findContextOfType(((ContextWrapper) context).getBaseContext(), cls)
                : null;
    }

    public static boolean isActivityFinishing(Context context) {
        // A non-Activity context gives false even if it wraps an Activity, because no unwrapping
        // happens here.
        return context instanceof Activity && ((Activity) context).isFinishing();
    }
}
