/*
 * Holds one static int id, taken from R.id at class initialization.
 */
package app.formats;

import com.belnonex.evmelix.R;

public abstract class DimenResourceIds {

    public static final int firstId;

    static {
        firstId = R.id.dimen_resource_ids_first;
    }
}
