/*
 * Plain holder for a duplicate total: the number of redundant copies and the bytes they occupy.
 */
package de.belnonex.backupsdk.Backup.Services.DuplicateColletor;

public class DuplicateInformation {
    public long bytes;
    public int count;

    public DuplicateInformation(long bytes, int count) {
        this.bytes = bytes;
        this.count = count;
    }
}
