/*
 * Builds a KeepAwake bound to the given Android Context.
 */
package keepawake;

import android.content.Context;

public interface KeepAwakeFactory {
    KeepAwake create(Context context);
}
