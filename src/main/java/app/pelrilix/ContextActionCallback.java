/*
 * Callback receiving an integer action id together with a Context.
 */
package app.pelrilix;

import android.content.Context;

public interface ContextActionCallback {
    void onAction(int actionId, Context context);
}
