package app.backup2;

import com.belnonex.evmelix.R;

/**
 * Fixed resource identifier constant for a layout.
 */
abstract public class LayoutIds {
    public static final int layoutMain = R.array.backup_frequency_values;
}
