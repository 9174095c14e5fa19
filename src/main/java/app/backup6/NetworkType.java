/*
 * Connection choices for backups, selected by their constant names.
 */
package app.backup6;

public enum NetworkType {
   WIFI,WIFI_AND_CELLULAR;
   private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
