/*
 * Produces a string from a Context; each implementation shown returns one string resource.
 */
package pelriren;

import android.content.Context;

public interface StringCreator {
    String create(Context context);
}
