/*
 * Exposes a listing as an array of BackupEntry items.
 */
package app.backup15;

public interface BackupList {
    BackupEntry[] getItems();
}
