/*
 * A SingleProvider under a backup-specific name; it adds no members.
 */
package app.fileurl;

import app.callbacks2.SingleProvider;

public interface BackupSdkConfig extends SingleProvider {
}
