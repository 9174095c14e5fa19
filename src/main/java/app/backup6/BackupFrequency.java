/*
 * Backup schedule options. Each option carries its interval in hours, and NEVER carries zero.
 */
package app.backup6;

public enum BackupFrequency {
    NEVER(0),
    EVERY_DAY(24),
    WEEKLY(168),
    MONTHLY(720),;
    private final int hours;
    BackupFrequency(int hours) {
      this.hours = hours;
    }
    public final int getHours() {
        return hours;
    }

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
