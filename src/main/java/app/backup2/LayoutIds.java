package app.backup2;

import com.belnonex.evmelix.R;

/**
 * Fixed resource identifier constant of the backup frequency values array.
 */
abstract public class LayoutIds {
    public static final int backupFrequencyValues = R.array.backup_frequency_values;
}
