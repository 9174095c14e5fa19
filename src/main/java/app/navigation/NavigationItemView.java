package app.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belnonex.evmelix.common_ui.stylized.StylizedTextView;

import account.auth.StyleableIds;

import app.di2.AppComponent;
import app.navigation.menu.NavigationPanelListener;
import app.settings.theme.DarkThemeChecker;

/**
 * Navigation entry with an icon and a title that reports clicks through the panel listener.
 */
public class NavigationItemView
  extends LinearLayout
  implements NavigationPanelItemView
{
  /**
   * A click is dropped when no listener is set. item must be set before a click, or getType()
   * throws a NullPointerException.
   */
  private final View.OnClickListener clickListener = new View.OnClickListener()
  {
    @Override
    public void onClick(View paramAnonymousView)
    {
      if (NavigationItemView.this.listener != null) {
        NavigationItemView.this.listener.onItemClick(NavigationItemView.this.item.getType());
      }
    }
  };
  private ViewGroup container;
  private NavigationPanelItem item;
  private NavigationPanelListener listener;
  private ImageView iconView;
  DarkThemeChecker settingsSource;
  private boolean selected = false;
  private final ItemStyle iconStyle;
  private Drawable normalBackground;
  private Drawable pressedBackground;
  private StylizedTextView titleView;
  
  public NavigationItemView(Context paramContext)
  {
    this(paramContext, null);
  }
  
  public NavigationItemView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    // Injection runs before iconStyle is built, because iconStyle needs settingsSource.
    AppComponent.from(paramContext).inject(this);
    this.iconStyle = new PermissionResult(this.settingsSource);
    initViews();
    // Attributes from XML apply only when inflated from a layout; views built in code skip them.
    if (paramAttributeSet != null) {
      applyAttributes(paramAttributeSet);
    }
    // The click listener is bound last. setNavigationPanelItem later replaces it with null through
    // applyIconState, which also makes the icon unclickable.
    bindClick();
  }
  
  private void applyIconState(View.OnClickListener paramOnClickListener, Drawable paramDrawable1, Drawable paramDrawable2)
  {
    this.iconView.setOnClickListener(paramOnClickListener);
    this.iconView.setBackground(paramDrawable1);
    setIconClickable(paramOnClickListener != null);
    this.container.setBackground(paramDrawable2);
  }
  
  private Drawable loadDrawable(int paramInt)
  {
    return androidx.core.content.res.ResourcesCompat.getDrawable(getResources(), paramInt, null);
  }
  
  private void initViews()
  {
    LayoutInflater.from(getContext()).inflate(2131493333, this);
    this.container = ((ViewGroup)findViewById(2131296674));
    this.iconView = ((ImageView)findViewById(2131297202));
    this.titleView = ((StylizedTextView)findViewById(2131298340));
    // The container background is kept as normalBackground and the icon background as
    // pressedBackground. These are the reverse of the names used in BackupProgressView, and the
    // calls below pass them accordingly.
    this.normalBackground = this.container.getBackground();
    this.pressedBackground = this.iconView.getBackground();
    this.titleView.setFontStyle("medium");
  }
  
  private void bindClick()
  {
    this.iconView.setOnClickListener(this.clickListener);
  }
  
  private void applyAttributes(AttributeSet paramAttributeSet)
  {
    // The TypedArray is recycled in finally, so it is returned even when reading an attribute
    // throws.
    TypedArray localTypedArray = getContext().getTheme().obtainStyledAttributes(paramAttributeSet, StyleableIds.NavigationItemView, 0, 0);
    try
    {
      setIconSrc(localTypedArray.getResourceId(0, 0));
      setText(localTypedArray.getString(1));
    }
    finally
    {
      localTypedArray.recycle();
    }
  }
  
  private void setIcon(NavigationPanelItem paramNavigationPanelItem)
  {
    this.iconView.setAlpha(this.iconStyle.getAlpha(getResources(), paramNavigationPanelItem.isSelected()));
    this.iconView.setImageTintList(this.iconStyle.getTint(getResources(), paramNavigationPanelItem.isSelected()));
    if (paramNavigationPanelItem.isSelected()) {
      setIconSrc(paramNavigationPanelItem.getSelectedIconRes());
    } else {
      StateListDrawable localStateListDrawable;
      (localStateListDrawable = new StateListDrawable()).addState(new int[] { 16842919 }, loadDrawable(paramNavigationPanelItem.getSelectedIconRes()));
      localStateListDrawable.addState(new int[0], loadDrawable(paramNavigationPanelItem.getUnselectedIconRes()));
      this.iconView.setImageDrawable(localStateListDrawable);
    }
  }
  
  private void setIconClickable(boolean paramBoolean)
  {
    this.iconView.setClickable(paramBoolean);
    this.iconView.setFocusable(paramBoolean);
  }
  
  private void setIconSrc(int paramInt)
  {
    this.iconView.setImageResource(paramInt);
  }
  
  private void setTextColor(boolean paramBoolean)
  {
    if (paramBoolean) {
      this.titleView.setTextColor(getContext().getResources().getColor(2131101017));
    } else {
      this.titleView.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), 2131101028));
    }
  }
  
  /**
   * Returns the selection state kept by this view, not the platform selected state.
   */
  @Override
  public boolean isSelected()
  {
    return this.selected;
  }
  
  public void setIsSelected(boolean paramBoolean)
  {
    this.selected = paramBoolean;
  }
  
  @Override
  public void setNavigationPanelItem(NavigationPanelItem paramNavigationPanelItem)
  {
    this.item = paramNavigationPanelItem;
    setIcon(paramNavigationPanelItem);
    setText(paramNavigationPanelItem.getTitleRes());
    if (paramNavigationPanelItem.isSelected()) {
      applyIconState(null, null, loadDrawable(2131100843));
    } else {
      applyIconState(null, this.pressedBackground, this.normalBackground);
    }
    setTextColor(paramNavigationPanelItem.isSelected());
    int i;
    if (paramNavigationPanelItem.isVisible()) {
      i = 0;
    } else {
      i = 8;
    }
    // 0 is VISIBLE and 8 is GONE.
    setVisibility(i);
    setIsSelected(paramNavigationPanelItem.isSelected());
    setAlpha(paramNavigationPanelItem.getAlpha());
  }
  
  public void setNavigationPanelListener(NavigationPanelListener paramNavigationPanelListener)
  {
    this.listener = paramNavigationPanelListener;
  }
  
  public void setText(int paramInt)
  {
    this.titleView.setText(paramInt);
  }
    public void setText(String string) {
        this.titleView.setText(string);
    }
}
