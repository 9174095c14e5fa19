/*
 * Enumerates the two kinds of element that can be hidden, each holding a fixed label string that
 * getLabel returns.
 */
package app.alsario;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HideTarget
{
  MENU_ITEM("Hide_Menu_Item"),
  BUTTON("Hide_Button");
  
  private static final EnumEntries<HideTarget> valueLookup = EnumEntriesKt.enumEntries(values());
  private final String label;
  
  private HideTarget(String label)
  {
    this.label = label;
  }
  
  public final String getLabel()
  {
    return this.label;
  }
}
