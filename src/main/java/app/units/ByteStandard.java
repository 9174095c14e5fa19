/*
 * Enum with three constants, PLATFORM, POW_OF_2_BYTE and SI_BYTE, and no behavior.
 */
package app.units;

public enum ByteStandard {
  PLATFORM,
  POW_OF_2_BYTE,
  SI_BYTE;

  private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
