/*
 * Lets a panel view take its icons, title and flags from a NavigationPanelItem.
 */
package app.navigation;

public abstract interface NavigationPanelItemView
{
  public abstract void setNavigationPanelItem(NavigationPanelItem item);
}
