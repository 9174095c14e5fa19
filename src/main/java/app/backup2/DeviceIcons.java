package app.backup2;

import com.belnonex.evmelix.R;

/**
 * Icons of the backup list rows by the device a backup was made on. The tree has one backup icon
 * (the available-backups screen uses it for every row), so every device kind shows it.
 */
public final class DeviceIcons {
    public static final int tablet = R.drawable.ic_restore_backup;
    public static final int phone = R.drawable.ic_restore_backup;
    public static final int windowsPc = R.drawable.ic_restore_backup;
    public static final int otherPc = R.drawable.ic_restore_backup;
    public static final int unknown = R.drawable.ic_restore_backup;

    private DeviceIcons() {
    }
}
