/*
 * Single-method callback that is handed an Android Context.
 */
package app.callbacks3;

import android.content.Context;

public interface ContextListener {
    void onContextAvailable(Context context);
}
