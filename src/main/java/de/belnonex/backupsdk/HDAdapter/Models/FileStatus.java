/*
 * Holds two counters, items and bytes, each with a total and a processed part, as mutable public
 * fields. The copy constructor takes a snapshot, equals and hashCode compare all four fields, and
 * add advances only the processed side.
 */
package de.belnonex.backupsdk.HDAdapter.Models;

@SuppressWarnings("WeakerAccess")
public class FileStatus {
    public int overall;
    public int processed;
    public long overallBytes;
    public long processedBytes;

    public FileStatus(int overall, int processed, long overallBytes, long processedBytes) {
        this.overall = overall;
        this.processed = processed;
        this.overallBytes = overallBytes;
        this.processedBytes = processedBytes;
    }

    public FileStatus(FileStatus fs) {
        this.overall = fs.overall;
        this.processed = fs.processed;
        this.overallBytes = fs.overallBytes;
        this.processedBytes = fs.processedBytes;
    }

    @Override
    public int hashCode() {
        // Each long is folded to an int by XOR of its high and low 32 bits before the
        // multiply-by-31 mixing, so equal field values give equal hashes, as equals requires.
        int result = overall;
        result = 31 * result + processed;
        result = 31 * result + (int) (overallBytes ^ (overallBytes >>> 32));
        result = 31 * result + (int) (processedBytes ^ (processedBytes >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if(other == null) {
            return false;
        }

        if(!(other instanceof FileStatus)) {
            return false;
        }

        FileStatus fs = (FileStatus) other;
        return this.overall == fs.overall &&
                this.processed == fs.processed &&
                this.overallBytes == fs.overallBytes &&
                this.processedBytes == fs.processedBytes;
    }

    @Override
    public String toString() {
       return  "overall=" + overall +
        " processed=" + processed +
        " overallBytes=" + overallBytes +
        " processedBytes=" + processedBytes;
    }

    /**
     * Adds the first argument to processed and the second to processedBytes, leaving both totals
     * unchanged. Example: processed 3 and processedBytes 100, then add(2, 50), gives 5 and 150.
     */
    public void add(int overall, long overallBytes) {
        this.processed += overall;
        this.processedBytes += overallBytes;
    }
}
