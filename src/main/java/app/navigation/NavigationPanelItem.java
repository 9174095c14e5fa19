/*
 * Mutable model of one navigation-panel entry. It holds a menu type, icons for the selected and
 * unselected states, a title resource, and flags for enabled, expanded, selected and visible, plus
 * an alpha. The public constructors give a visible, enabled entry. The static upload, backup and
 * quota builders start the entry hidden and fill it through setters. The panel views read these
 * values through the getters when setNavigationPanelItem is called.
 */
package app.navigation;

import com.belnonex.evmelix.core.views.navigationpanel.interfaces.MainMenuItems;

public class NavigationPanelItem
{
  /**
   * Starts true; among the builders, only createQuota turns it off.
   */
  private boolean enabled = true;
  private boolean expanded = false;
  /**
   * Opacity the views apply to the whole row; starts fully opaque.
   */
  private float alpha = 1.0F;
  /**
   * Starts false in every construction path until setSelected changes it.
   */
  private boolean selected;
  private int selectedIconRes;
  private int titleRes;
  private int unselectedIconRes;
  /**
   * The public constructors leave it true; createBackup, createUpload and createQuota set it
   * false.
   */
  private boolean visible = true;
  private MainMenuItems type;
  
  /**
   * Leaves the type null and every resource at 0 until setters fill them.
   */
  private NavigationPanelItem() {}
  
  public NavigationPanelItem(MainMenuItems type, int unselectedIconRes, int selectedIconRes, int titleRes)
  {
    this.type = type;
    this.unselectedIconRes = unselectedIconRes;
    this.selectedIconRes = selectedIconRes;
    this.titleRes = titleRes;
  }
  
  /**
   * Same as the four-argument form, with expanded also set.
   */
  public NavigationPanelItem(MainMenuItems type, int unselectedIconRes, int selectedIconRes, int titleRes, boolean expanded)
  {
    this(type, unselectedIconRes, selectedIconRes, titleRes);
    this.expanded = expanded;
  }
  
  /**
   * Builds a hidden backup entry; it differs from createUpload only in its type.
   */
  public static NavigationPanelItem createBackup(boolean expanded, int unselectedIconRes, int selectedIconRes, int titleRes)
  {
    NavigationPanelItem item = new NavigationPanelItem();
    item.setType(MainMenuItems.BACKUP);
    item.setExpanded(expanded);
    item.setVisible(false);
    item.setUnselectedIconRes(unselectedIconRes);
    item.setTitleRes(titleRes);
    item.setSelectedIconRes(selectedIconRes);
    return item;
  }
  
  public static NavigationPanelItem createUpload(boolean expanded, int unselectedIconRes, int selectedIconRes, int titleRes)
  {
    NavigationPanelItem item = new NavigationPanelItem();
    item.setType(MainMenuItems.UPLOAD);
    item.setExpanded(expanded);
    item.setVisible(false);
    item.setUnselectedIconRes(unselectedIconRes);
    item.setTitleRes(titleRes);
    item.setSelectedIconRes(selectedIconRes);
    return item;
  }

    /**
     * An entry with no type or resources that is visible, enabled and opaque.
     */
    public static NavigationPanelItem create() {
        return new NavigationPanelItem();
    }

    /**
     * Quota entries get no icon or title resources and start hidden and disabled.
     */
    public static NavigationPanelItem createQuota(boolean expanded) {
        NavigationPanelItem item = new NavigationPanelItem();
        item.setType(MainMenuItems.QUOTA);
        item.setExpanded(expanded);
        item.setVisible(false);
        item.setEnabled(false);
        return item;
    }
  
  public float getAlpha()
  {
    return this.alpha;
  }
  
  public int getSelectedIconRes()
  {
    return this.selectedIconRes;
  }
  
  public int getTitleRes()
  {
    return this.titleRes;
  }
  
  public int getUnselectedIconRes()
  {
    return this.unselectedIconRes;
  }
  
  public MainMenuItems getType()
  {
    return this.type;
  }
  
  public boolean isEnabled()
  {
    return this.enabled;
  }
  
  public boolean isExpanded()
  {
    return this.expanded;
  }
  
  public boolean isSelected()
  {
    return this.selected;
  }
  
  public boolean isVisible()
  {
    return this.visible;
  }
  
  public void setAlpha(float alpha)
  {
    this.alpha = alpha;
  }
  
  public void setEnabled(boolean enabled)
  {
    this.enabled = enabled;
  }
  
  public void setExpanded(boolean expanded)
  {
    this.expanded = expanded;
  }
  
  public void setSelected(boolean selected)
  {
    this.selected = selected;
  }
  
  public void setSelectedIconRes(int selectedIconRes)
  {
    this.selectedIconRes = selectedIconRes;
  }
  
  public void setTitleRes(int titleRes)
  {
    this.titleRes = titleRes;
  }
  
  public void setType(MainMenuItems type)
  {
    this.type = type;
  }
  
  public void setUnselectedIconRes(int unselectedIconRes)
  {
    this.unselectedIconRes = unselectedIconRes;
  }
  
  public void setVisible(boolean visible)
  {
    this.visible = visible;
  }
}
