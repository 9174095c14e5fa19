/*
 * Supplies an icon's alpha and tint from resources, based on whether its item is selected.
 */
package app.navigation;

import android.content.res.ColorStateList;
import android.content.res.Resources;

public abstract interface ItemStyle
{
  public abstract float getAlpha(Resources resources, boolean selected);
  
  public abstract ColorStateList getTint(Resources resources, boolean selected);
}
