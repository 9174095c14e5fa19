/*
 * Produces an Intent from a Context, for launching a screen.
 */
package app.launch;

import android.content.Context;
import android.content.Intent;

public interface IntentFactory {
    Intent createIntent(Context context);
}
