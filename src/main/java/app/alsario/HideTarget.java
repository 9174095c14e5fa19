package app.alsario;

import Zr.a_2;
import Zr.b_2;

/**
 * Which kind of element is hidden; each constant carries its label string.
 */
enum HideTarget
{
  MENU_ITEM("Hide_Menu_Item"),
  BUTTON("Hide_Button");
  
  private static final a_2 valueLookup = b_2.a(values());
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
