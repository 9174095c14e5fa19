/*
 * Holds one static int id, taken from R.interpolator at class initialization.
 */
package app.formats;

import com.belnonex.evmelix.R;

public abstract class ColorResourceIds {

    public static final int firstId;

    static {
        firstId = R.interpolator.color_resource_ids_first;
    }
}
