package app.navigation;

import com.belnonex.evmelix.core.views.navigationpanel.interfaces.MainMenuItems;

/**
 * Mutable model for one navigation panel entry. Defaults are enabled, not expanded, visible and
 * fully opaque.
 */
public class NavigationPanelItem
{
  private boolean enabled = true;
  private boolean expanded = false;
  private float alpha = 1.0F;
  private boolean selected;
  private int selectedIconRes;
  private int titleRes;
  private int unselectedIconRes;
  private boolean visible = true;
  private MainMenuItems type;
  
  /**
   * Used by the factory methods, which leave the resource ids at 0 unless they set them.
   */
  private NavigationPanelItem() {}
  
  public NavigationPanelItem(MainMenuItems paramMainMenuItem, int paramInt1, int paramInt2, int paramInt3)
  {
    this.type = paramMainMenuItem;
    this.unselectedIconRes = paramInt1;
    this.selectedIconRes = paramInt2;
    this.titleRes = paramInt3;
  }
  
  public NavigationPanelItem(MainMenuItems paramMainMenuItem, int paramInt1, int paramInt2, int paramInt3, boolean paramBoolean)
  {
    this(paramMainMenuItem, paramInt1, paramInt2, paramInt3);
    this.expanded = paramBoolean;
  }
  
  /**
   * Starts hidden; the caller shows it when backup is relevant.
   */
  public static NavigationPanelItem createBackup(boolean paramBoolean, int paramInt1, int paramInt2, int paramInt3)
  {
    NavigationPanelItem localNavigationPanelItem = new NavigationPanelItem();
    localNavigationPanelItem.setType(MainMenuItems.BACKUP);
    localNavigationPanelItem.setExpanded(paramBoolean);
    localNavigationPanelItem.setVisible(false);
    localNavigationPanelItem.setUnselectedIconRes(paramInt1);
    localNavigationPanelItem.setTitleRes(paramInt3);
    localNavigationPanelItem.setSelectedIconRes(paramInt2);
    return localNavigationPanelItem;
  }
  
  public static NavigationPanelItem createUpload(boolean paramBoolean, int paramInt1, int paramInt2, int paramInt3)
  {
    NavigationPanelItem localNavigationPanelItem = new NavigationPanelItem();
    localNavigationPanelItem.setType(MainMenuItems.UPLOAD);
    localNavigationPanelItem.setExpanded(paramBoolean);
    localNavigationPanelItem.setVisible(false);
    localNavigationPanelItem.setUnselectedIconRes(paramInt1);
    localNavigationPanelItem.setTitleRes(paramInt3);
    localNavigationPanelItem.setSelectedIconRes(paramInt2);
    return localNavigationPanelItem;
  }

    public static NavigationPanelItem create() {
        return new NavigationPanelItem();
    }

    /**
     * Starts hidden and disabled, and has no icon or title ids, so these stay 0.
     */
    public static NavigationPanelItem createQuota(boolean paramBoolean) {
        NavigationPanelItem localNavigationPanelItem = new NavigationPanelItem();
        localNavigationPanelItem.setType(MainMenuItems.QUOTA);
        localNavigationPanelItem.setExpanded(paramBoolean);
        localNavigationPanelItem.setVisible(false);
        localNavigationPanelItem.setEnabled(false);
        return localNavigationPanelItem;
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
  
  public void setAlpha(float paramFloat)
  {
    this.alpha = paramFloat;
  }
  
  public void setEnabled(boolean paramBoolean)
  {
    this.enabled = paramBoolean;
  }
  
  public void setExpanded(boolean paramBoolean)
  {
    this.expanded = paramBoolean;
  }
  
  public void setSelected(boolean paramBoolean)
  {
    this.selected = paramBoolean;
  }
  
  public void setSelectedIconRes(int paramInt)
  {
    this.selectedIconRes = paramInt;
  }
  
  public void setTitleRes(int paramInt)
  {
    this.titleRes = paramInt;
  }
  
  public void setType(MainMenuItems paramMainMenuItem)
  {
    this.type = paramMainMenuItem;
  }
  
  public void setUnselectedIconRes(int paramInt)
  {
    this.unselectedIconRes = paramInt;
  }
  
  public void setVisible(boolean paramBoolean)
  {
    this.visible = paramBoolean;
  }
}
