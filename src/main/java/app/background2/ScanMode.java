/*
 * Lists the two scanning modes, manual and automatic, with Kotlin's entries list.
 */
package app.background2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ScanMode
{
  MANUAL,
  AUTOMATIC;
  
  private static final EnumEntries modeLookup = EnumEntriesKt.enumEntries(values());
}
