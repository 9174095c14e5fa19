/*
 * Holds one static int id, taken from R.layout at class initialization.
 */
package app.formats;

import com.belnonex.evmelix.R;

public abstract class IntegerResourceIds {

    public static final int firstId;

    static {
        firstId = R.layout.integer_resource_ids_first;
    }
}
