/*
 * Enum with two constants, PRIVATE and DEFAULT, and no behavior.
 */
package app.access;

public enum Visibility {
  PRIVATE,
  DEFAULT;

  private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
